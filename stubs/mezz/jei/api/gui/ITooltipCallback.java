// Stand-in for JEI 4.x API (1.12): adds lines to the tooltip of a recipe slot.
package mezz.jei.api.gui;

import java.util.List;

public interface ITooltipCallback<T> {
    void onTooltip(int slotIndex, boolean input, T ingredient, List<String> tooltip);
}
