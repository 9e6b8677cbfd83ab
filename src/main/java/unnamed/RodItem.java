package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class RodItem extends CustomItem {

    public RodItem() {
        super(ExpansionMod.instance, "rod");
    }
}
