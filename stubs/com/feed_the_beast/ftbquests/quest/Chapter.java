// Stand-in for FTB Quests: a chapter of a quest file.
package com.feed_the_beast.ftbquests.quest;

public class Chapter extends QuestObject {
    public final QuestFile file;

    public Chapter(QuestFile file) {
        this.file = file;
    }
}
