package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Panel;
import com.feed_the_beast.ftblib.lib.gui.Theme;
import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.icon.Color4I;

import java.util.List;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.jetbrains.annotations.NotNull;

public class WorldTravelStepPanel extends Panel {

    @Getter
    private final RocketTileEntity rocket;
    private final TravelStep station;
    private final boolean allRequirementsMet;
    private boolean anyRequirementMet;

    /**
     * Requirements are checked once, against the client player, when the panel is built. The
     * colour does not change until a new panel is made.
     */
    public WorldTravelStepPanel(Panel panel, RocketTileEntity rocket, TravelStep station) {
        super(panel);
        this.rocket = rocket;
        this.station = station;

        boolean check = true;

        for (RewardDisplay requirement : station.getRequirements()) {
            boolean result = requirement.getType().getStepHandler()
                    .canUse(Minecraft.func_71410_x().field_71439_g, rocket, requirement);

            // Once true, this stays true. Every requirement is still evaluated.
            if (!anyRequirementMet) {
                anyRequirementMet = result;
            }

            if (!result && check) {
                check = false;
            }
        }

        // With no requirements, allRequirementsMet is true and anyRequirementMet stays false.
        allRequirementsMet = check;
    }

    @Override
    public void addWidgets() {
        final int padding = 3;

        final int size = 21;

        List<RewardDisplay> requirements = station.getRequirements();
        int i, requirementsSize = requirements.size();
        Widget w;
        for (i = 0; i < requirementsSize; i++) {
            w = requirements.get(i).createWidget(this);
            // Widget i sits at x = 2 + 24 * i. For example, the third widget is at x = 50.
            w.setPosAndSize(2 + (size + padding) * i, 0, size, size);
            add(w);
        }
    }

    @Override
    public void alignWidgets() {
    }

    @Override
    public void draw(@NotNull Theme theme, int x, int y, int w, int h) {
        // With no requirement widgets, not even the title is drawn.
        if (widgets.isEmpty()) return;

        GlStateManager.func_179094_E();
        // The title is drawn 9 pixels above the panel at 0.7 scale. The pop below restores the
        // matrix before child widgets are drawn unscaled.
        GlStateManager.func_179109_b((float) (x), (float) (y - 9), 0F);
        GlStateManager.func_179139_a(0.7D, 0.7D, 1D);

        final Color4I color;

        // The all-met colour takes priority over the any-met colour.
        if (allRequirementsMet) {
            color = Color4I.rgb(0xF000);
        } else if (anyRequirementMet) {
            color = Color4I.rgb(0xF0F0);
        } else {
            color = Color4I.WHITE;
        }

        theme.drawString(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.title"), 0, 2, color, 0);
        GlStateManager.func_179121_F();

        Widget widget1;
        for (int i = 0; i < widgets.size(); i++) {
            widget1 = widgets.get(i);
            if (widget1.shouldDraw()) {
                drawWidget(theme, widget1, i, x + widget1.posX, y + widget1.posY, widget1.width, widget1.height);
            }
        }
    }
}
