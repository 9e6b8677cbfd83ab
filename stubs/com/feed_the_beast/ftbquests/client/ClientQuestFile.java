// Stand-in for FTB Quests: the client's copy of the quest file and its open quest tree GUI.
package com.feed_the_beast.ftbquests.client;

import com.feed_the_beast.ftbquests.gui.tree.GuiQuestTree;
import com.feed_the_beast.ftbquests.quest.QuestFile;

public class ClientQuestFile extends QuestFile {
    public static ClientQuestFile INSTANCE;

    public GuiQuestTree questTreeGui;
}
