/*
 * Builds a panel button that asks the server to send a rocket to a travel station. Whether travel
 * is allowed is checked once, when the button is created, and that flag then decides the click
 * action, the fill colours and the label colour.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Button;
import com.feed_the_beast.ftblib.lib.gui.Panel;
import com.feed_the_beast.ftblib.lib.gui.Theme;
import com.feed_the_beast.ftblib.lib.icon.Color4I;
import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

public class TravelButton extends Button {

	private final RocketTileEntity target;
	private final WorldTravelData station;
	private final boolean travelAllowed;

	public TravelButton(Panel parent, RocketTileEntity tile, WorldTravelData station) {
		super(parent);
		this.target = tile;
		this.station = station;
		// This check is made only once. If the requirements change while the button exists, the
		// button keeps its first result until it is built again.
		this.travelAllowed = RequirementChecker.INSTANCE.check(Minecraft.func_71410_x().field_71439_g, tile, station);
	}

	@Override
	public void onClicked(MouseButton button) {
		// The message carries the rocket's position from func_174877_v and the station id. When
		// travel is not allowed, clicks with any mouse button are ignored.
		if (this.travelAllowed)
			PacketHandler.network.sendToServer(new PosValueMessage(this.target.func_174877_v(), this.station.getId()));
	}
	
	@Override
	public void addMouseOverText(List<String> list) {
		if (this.station.hasDimName())
			list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.button.travel.warning"));
		// Extra detail appears only while shift is held and the field_82882_x option is set. It
		// shows the position, or the station name when there is no position, or the literal text
		// null when both are missing.
		if (isShiftKeyDown() && Minecraft.func_71410_x().field_71474_y.field_82882_x) {
			Position pos = this.station.getPos();
			if (pos == null) {
				String name = this.station.getStationName();
				list.add(name == null ? "null" : name);
			} else
				list.add(pos.toString());
		}
	}

	@Override
	public void draw(Theme theme, int x, int y, int w, int h) {
		if (this.travelAllowed) {
			if (isMouseOver) {
				Color4I.BLACK.withAlpha(180).draw(x, y, w, h);
				// The fill is inset one pixel on each side, leaving a one-pixel black border.
				// Hovering raises both alphas.
				Color4I.rgb(0x66FF66).withAlpha(220).draw(x + 1, y + 1, w - 2, h - 2);
			} else {
				Color4I.BLACK.withAlpha(160).draw(x, y, w, h);
				Color4I.rgb(0x66FF66).withAlpha(180).draw(x + 1, y + 1, w - 2, h - 2);
			}
		} else {
			Color4I.BLACK.withAlpha(128).draw(x, y, w, h);
			Color4I.GRAY.withAlpha(128).draw(x + 1, y + 1, w - 2, h - 2);
		}

		GlStateManager.func_179094_E();
		// Moves the text origin to the button's centre, 4 units above its vertical middle. For
		// example, with x 10 and w 40 the horizontal origin is 10 + 20 + 0.5 = 30.5.
		GlStateManager.func_179137_b(x + w / 2D + 0.5F, y + h / 2D - 4F, 0F);
		theme.drawString(I18n.func_135052_a("gui.borealisexpansion.worldTravel.button.travel.text"), 0, 0, this.travelAllowed ? Color4I.WHITE : Color4I.GRAY, 4);
		GlStateManager.func_179121_F();
	}
}
