/*
 * Upgrade item that hands ModTabs.TAB to its ItemUpgrade parent.
 */
package unnamed;

import ru.nikitavov.starngelib.item.ItemUpgrade;

public class ExpansionUpgrade extends ItemUpgrade {

    public ExpansionUpgrade() {
        super(ModTabs.TAB);
    }

}
