/*
 * Row of 50 pixels showing one WorldTravelData destination for a rocket, holding a travel button
 * and an upgrade list widget built from the same data. alignWidgets positions the two children
 * from the row height and the grandparent's width, and draw paints the background, the children,
 * the station title, an optional warning and the station image.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Panel;
import com.feed_the_beast.ftblib.lib.gui.Theme;
import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.icon.Color4I;
import com.feed_the_beast.ftblib.lib.icon.ImageIcon;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class WorldTravelEntryPanel extends Panel {
    private final UpgradeListWidget upgradeWidget;
    private final TravelButton travelButton;
    private final WorldTravelData expansionData;
    private final Color4I titleColor;

    public WorldTravelEntryPanel(Panel parent, int index, RocketTileEntity rocketTile, WorldTravelData expansionData) {
        super(parent);
        this.expansionData = expansionData;
        this.travelButton = new TravelButton(this, rocketTile, expansionData);
        this.upgradeWidget = new UpgradeListWidget(this, rocketTile, expansionData);
        int color = expansionData.getColor();
        // A color value of 0 falls back to the yellow chat color; any other value is used as RGB.
        this.titleColor = color == 0 ? Color4I.getChatFormattingColor(TextFormatting.YELLOW) : Color4I.rgb(color);
        setHeight(50);
    }

    @Override
    public void addWidgets() {
        add(this.travelButton);
        add(this.upgradeWidget);
    }

    @Override
    public void alignWidgets() {
        // Right-aligned 76 pixels in from the grandparent width, so a 300-wide grandparent puts
        // the 58x22 button at x 224.
        this.travelButton.setPosAndSize(parent.parent.width - 2 * 8 - 60, height + this.posY - 22 - 2, 58, 22);
        // Starts just right of the square image, which is h-2 wide, and gets 24 pixels per upgrade
        // step, so 3 steps give a width of 72.
        this.upgradeWidget.setPosAndSize(height + 2, height + this.posY - 20 - 3, 24 * this.expansionData.getSteps().size(), 20);
    }

    @Override
    public void draw(@NotNull Theme theme, int x, int y, int w, int h) {
        boolean hover = this.isMouseOver();
        Color4I.WHITE.withAlpha(15).draw(x, y, w, h);
        if (hover) {
            Color4I.WHITE.withAlpha(30).draw(x, y, w, h);
        }

        for (int j = 0; j < widgets.size(); j++) {
            Widget widget = this.widgets.get(j);

            if (widget.shouldDraw()) {
                drawWidget(theme, widget, j, x + widget.posX, y + widget.posY, widget.width, widget.height);
            }
        }

        theme.drawString(this.expansionData.getStationName(), x + h + 1, y + 1, this.titleColor, 0);

        if (this.expansionData.hasDimName()) {
            String txt = I18n.func_135052_a("gui.borealisexpansion.worldTravel.warning");
            int text_width = theme.getStringWidth(txt);
            GlStateManager.func_179094_E();
            // The text is scaled to 0.6, so the translation subtracts 0.6 of its width to end it 2
            // pixels from the right edge; push and pop keep the transform out of later drawing.
            GlStateManager.func_179137_b(x + w - text_width * 0.6 - 2, y + 2, 0);
            GlStateManager.func_179139_a(0.6, 0.6, 0);
            theme.drawString(txt, 0, 0, Color4I.RED, 0);
            GlStateManager.func_179121_F();
        }

        ImageIcon.getIcon(this.expansionData.getImgUrl()).draw(x + 1, y + 1, h - 2, h - 2);

        // Resets the GL color to opaque white so later drawing is not tinted by this panel.
        GlStateManager.func_179131_c(1, 1, 1, 1);
    }
}
