package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class WireItem extends CustomItem {

    public WireItem() {
        super(ExpansionMod.instance, "wire");
    }
}
