package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class StabiliserItem extends CustomItem {

    public StabiliserItem() {
        super(ExpansionMod.instance, "stabiliser");
    }
}
