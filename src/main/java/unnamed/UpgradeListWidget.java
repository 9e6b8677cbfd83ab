package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Panel;
import com.feed_the_beast.ftblib.lib.gui.Widget;

/** The steps of one world-travel station side by side, each as a {@link WorldTravelStepPanel} of its requirement icons. */
public class UpgradeListWidget extends Panel {

    private static final int REQUIREMENT_WIDTH = 24;

    private final RocketTileEntity rocketTile;
    private final WorldTravelData station;

    public UpgradeListWidget(Panel parent, RocketTileEntity rocketTile, WorldTravelData station) {
        super(parent);
        this.rocketTile = rocketTile;
        this.station = station;
    }

    @Override
    public void addWidgets() {
        for (TravelStep step : station.getSteps()) {
            add(new WorldTravelStepPanel(this, rocketTile, step));
        }
    }

    @Override
    public void alignWidgets() {
        int x = 0;
        for (int i = 0; i < widgets.size(); i++) {
            Widget widget = widgets.get(i);
            int w = REQUIREMENT_WIDTH * station.getSteps().get(i).getRequirements().size();
            widget.setPosAndSize(x, 0, w, height);
            x += w;
        }
    }
}
