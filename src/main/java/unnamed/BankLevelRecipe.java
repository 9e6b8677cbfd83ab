package unnamed;

import su.selleria.borealisexpansion.system.stat.bank.BankStatType;

public class BankLevelRecipe extends StatRecipeWrapper<BankStatType> {
    public BankLevelRecipe(BankStatEntry entry) {
        super(entry, "one_bank", 135);
    }
}
