// Stand-in for FTB Quests: a quest inside a chapter.
package com.feed_the_beast.ftbquests.quest;

public class Quest extends QuestObject {
    public final Chapter chapter;

    public Quest(Chapter chapter) {
        this.chapter = chapter;
    }
}
