/*
 * Reward display entry holding a piece of text. It reports the QUEST reward type, uses the portal
 * quest task icon and is shown as a QuestStepComponent built from the step panel and this element.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.icon.Icon;

public class TextQuestElement extends RewardDisplay {
    private String text;

    /**
     * Leaves the text null until setText is called.
     */
    public TextQuestElement() {
        this(null);
    }

    public TextQuestElement(String text) {
        setText(text);
    }

    @Override
    public RewardType getType() {
        return RewardType.QUEST;
    }

    @Override
    public Icon getIcon() {
        return PortalQuestTaskType.ICON;
    }

    @Override
    public Widget createWidget(WorldTravelStepPanel entry) {
        return new QuestStepComponent(entry, this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
