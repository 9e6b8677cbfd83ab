package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class PickaxeHeadItem extends CustomItem {

    public PickaxeHeadItem() {
        super(ExpansionMod.instance, "pickaxe_head");
    }
}
