package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class GemItem extends CustomItem {

    public GemItem() {
        super(ExpansionMod.instance, "gem");
    }
}
