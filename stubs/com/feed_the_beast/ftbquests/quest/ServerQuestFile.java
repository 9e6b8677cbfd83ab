// Stand-in for FTB Quests: the server's quest file (null until FTB Quests loads one).
package com.feed_the_beast.ftbquests.quest;

public class ServerQuestFile extends QuestFile {
    public static ServerQuestFile INSTANCE;
}
