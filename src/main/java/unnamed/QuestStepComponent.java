/*
 * A list entry that shows a travel step's quest requirement as a completion percentage. The step's
 * text is a quest object id, which is resolved on first display against the client quest file.
 * Only getDisplayText sets questObject, so until it has resolved an object, clicks do nothing and
 * the hover text shows an error. The resolved text is cached, so while it stays set the lookup and
 * the progress shown are not refreshed.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;
import com.feed_the_beast.ftbquests.client.ClientQuestFile;
import com.feed_the_beast.ftbquests.gui.tree.GuiQuestTree;
import com.feed_the_beast.ftbquests.quest.Chapter;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.QuestObject;
import com.feed_the_beast.ftbquests.quest.task.Task;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class QuestStepComponent extends EntryButton<TextQuestElement> {

    /**
     * Set only when both the object and the player's quest data were found.
     */
    private QuestObject questObject;

    public QuestStepComponent(final WorldTravelStepPanel node, final TextQuestElement step) {
        super(node, step);
    }

    @Override
    public void onClicked(final MouseButton button) {
        if (questObject == null) {
            return;
        }

        // The quest tree GUI can be null, and the click is then ignored.
        final GuiQuestTree tree = ClientQuestFile.INSTANCE.questTreeGui;

        if (tree == null) {
            return;
        }

        tree.open(questObject, true);
    }

    public void addMouseOverText(final List<String> list) {
        if (questObject == null) {
            // Unresolved step. The raw id is added as well when the client option field_82882_x is
            // on.
            list.add("§c#ERROR");
            if (Minecraft.func_71410_x().field_71474_y.field_82882_x) {
                list.add("§c#" + holder.getText());
            }
            return;
        }


        // Chapters get one line, quests two (with their chapter), and tasks three (with their
        // quest and chapter). Any other object type gets only the click hint. Titles have '&'
        // codes turned into '§' formatting.
        if (questObject instanceof Chapter) {
            list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.necessary.chapter", new Object[]{questObject.title.replace("&", "§")}));
        } else if (questObject instanceof Quest) {
            final Quest quest = (Quest) questObject;

            list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.necessary.quest", new Object[]{questObject.getTitle().replace("&", "§")}));
            list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.location.chapter", new Object[]{quest.chapter.title.replace("&", "§")}));
        } else if (questObject instanceof Task) {
            final Task task = (Task) questObject;
            list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.necessary.task", new Object[]{questObject.getTitle().replace("&", "§")}));
            list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.location.quest", new Object[]{task.quest.getTitle().replace("&", "§")}));
            list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.location.chapter", new Object[]{task.quest.chapter.title.replace("&", "§")}));
        }

        list.add(I18n.func_135052_a("gui.borealisexpansion.worldTravel.step.quest.hover.click", new Object[0]));
    }

    @Override
    public String getDisplayText() {
        // A null text means the step has not been resolved yet.
        if (text == null) {
            // Maps the id string to a numeric id, then to the object.
            final QuestObject object = ClientQuestFile.INSTANCE.get(ClientQuestFile.INSTANCE.getID(holder.getText()));

            if (object == null) {
                // Failure texts are cached too, so the lookup is not retried while text stays set.
                text = "§cUnknown id";
            } else {
                final QuestData data = ClientQuestFile.INSTANCE.getData(Minecraft.func_71410_x().field_71439_g);

                if (data == null) {
                    text = "§cQuest data not found";
                } else {
                    // Progress in percent. Only exactly 100 marks the entry active.
                    final int p = object.getRelativeProgress(data);
                    text = p + "%";
                    active = p == 100;
                    questObject = object;
                }
            }
        }

        return text;
    }
}
