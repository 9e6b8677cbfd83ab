// Stand-in for FTB Quests: a task of a quest.
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestObject;

public abstract class Task extends QuestObject {
    public final Quest quest;

    public Task(Quest quest) {
        this.quest = quest;
    }
}
