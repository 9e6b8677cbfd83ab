/*
 * Full-screen FTBLib screen listing one entry panel per element of RewardConfig.entries, each
 * bound to the given rocket tile, under a 20-pixel title strip with a cancel button and beside a
 * scroll bar. The list panel sizes its children and feeds its laid-out height into the scroll bar,
 * so the bar must be created before any alignment runs.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Button;
import com.feed_the_beast.ftblib.lib.gui.GuiBase;
import com.feed_the_beast.ftblib.lib.gui.GuiIcons;
import com.feed_the_beast.ftblib.lib.gui.Panel;
import com.feed_the_beast.ftblib.lib.gui.PanelScrollBar;
import com.feed_the_beast.ftblib.lib.gui.SimpleButton;
import com.feed_the_beast.ftblib.lib.gui.Theme;
import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.gui.WidgetLayout;
import com.feed_the_beast.ftblib.lib.gui.WidgetVerticalSpace;
import com.feed_the_beast.ftblib.lib.gui.misc.GuiEditConfig;
import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

import java.util.List;

import net.minecraft.client.resources.I18n;

import org.jetbrains.annotations.NotNull;

public class WorldTravelGui extends GuiBase {
   private final Panel listPanel;
   private final PanelScrollBar scrollBar;
   private final Button cancelButton;

   private final String title = I18n.func_135052_a("gui.borealisexpansion.worldTravel.title");

   public WorldTravelGui(RocketTileEntity tile) {
      this.listPanel = new Panel(this) {
         public void addWidgets() {
            // Every element of RewardConfig.entries must be a WorldTravelData, or the cast fails;
            // each entry is followed by a one-pixel spacer.
            List<?> stations = RewardConfig.entries;
            int buttonCount = stations.size();

            for (int i = 0; i < buttonCount; i++) {
               WorldTravelData station  = (WorldTravelData)stations.get(i);

               add(new WorldTravelEntryPanel(this, i, tile, station));
               add(new WidgetVerticalSpace(this, 1));
            }
         }

         public void alignWidgets() {
            for (Widget widget : widgets) {
               // Leaves 16 pixels on the right for the scroll bar.
               widget.setWidth(this.width - 16);
            }

            // The value returned by vertical alignment becomes the scroll bar's maximum.
            scrollBar.setMaxValue(this.align(WidgetLayout.VERTICAL));
         }
      };

      // Assigned after the panel exists because it wraps it; the panel's alignWidgets reads this
      // field only later, during layout.
      this.scrollBar = new PanelScrollBar(this, this.listPanel);

      this.cancelButton = new SimpleButton(this, I18n.func_135052_a("gui.cancel"), GuiIcons.CANCEL, (b, mb) -> b.getGui().closeGui());
   }

   @Override
   public boolean onInit() {
      return setFullscreen();
   }

   @Override
   public void addWidgets() {
      add(cancelButton);
      add(listPanel);
      add(scrollBar);
   }

   @Override
   public void alignWidgets() {
      // The top 20 pixels are the title strip drawn in drawBackground; the list and the bar fill
      // the rest of the height.
      listPanel.setPosAndSize(0, 20, width, height - 20);
      listPanel.alignWidgets();

      scrollBar.setPosAndSize(width - 16, 20, 16, height - 20);

      cancelButton.setPos(width - 18, 2);
   }

   @Override
   public boolean onClosedByKey(int key) {
      // When the base class accepts the key, closing goes through the cancel button's action;
      // false is returned in both cases.
      if (super.onClosedByKey(key)) {
         this.cancelButton.onClicked(MouseButton.LEFT);
      }
      return false;
   }

   @Override
   public void drawBackground(@NotNull Theme theme, int x, int y, int w, int h) {
      // Paints only the 20-pixel header strip, then the title inside it.
      GuiEditConfig.COLOR_BACKGROUND.draw(0, 0, w, 20);
      theme.drawString(this.getTitle(), 6, 6, 2);
   }

   @NotNull
   @Override
   @SuppressWarnings("DataFlowIssue")
   public String getTitle() {
      return title;
   }

   @Override
   public @NotNull Theme getTheme() {
      return GuiEditConfig.THEME;
   }
}
