// Stand-in for FTB Quests: the quest tree screen; remembers which object it was opened on.
package com.feed_the_beast.ftbquests.gui.tree;

import com.feed_the_beast.ftbquests.client.ClientQuestFile;
import com.feed_the_beast.ftbquests.quest.QuestObject;

public class GuiQuestTree {
    public final ClientQuestFile file;
    private QuestObject selectedObject;
    private boolean opened;

    public GuiQuestTree(ClientQuestFile file) {
        this.file = file;
    }

    public void open(QuestObject object, boolean openQuest) {
        selectedObject = object;
        opened = true;
    }

}
