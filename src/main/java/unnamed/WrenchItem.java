package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class WrenchItem extends CustomItem {

    public WrenchItem() {
        super(ExpansionMod.instance, "wrench");
    }
}
