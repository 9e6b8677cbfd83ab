// Stand-in for FTB Quests: base of chapters, quests and tasks, identified by an int id.
package com.feed_the_beast.ftbquests.quest;

public abstract class QuestObject {
    public int id;
    public String title = "";

    public String getTitle() {
        return title;
    }

    public int getRelativeProgress(QuestData data) {
        return data.getRelativeProgress(this);
    }
}
