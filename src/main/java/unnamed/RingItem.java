package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class RingItem extends CustomItem {

    public RingItem() {
        super(ExpansionMod.instance, "ring");
    }
}
