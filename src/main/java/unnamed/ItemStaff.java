package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class ItemStaff extends CustomItem {

    protected int maxSize;
    protected int maxEnergy;

    public ItemStaff(String name) {
        super(ModTabs.TAB, name);
    }
}
