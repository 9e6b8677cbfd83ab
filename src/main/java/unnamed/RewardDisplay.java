package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.icon.Icon;

/**
 * A reward's type, node icon and widget body.
 */
public abstract class RewardDisplay {
    public abstract RewardType getType();

    /** Icon to display on node **/
    public abstract Icon getIcon();

    /** Widget body **/
    public abstract Widget createWidget(WorldTravelStepPanel node);
}
