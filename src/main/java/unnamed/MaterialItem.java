package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

/** A crafting material whose kinds are told apart by meta. */
public class MaterialItem extends CustomItem {
    public MaterialItem(String name) {
        super(ModTabs.TAB, name);
        func_77627_a(true);
    }
}
