// Stand-in for FTB Quests: a task of a quest.
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestObject;

import net.minecraft.nbt.NBTTagCompound;

public abstract class Task extends QuestObject {
    public final Quest quest;

    public Task(Quest quest) {
        this.quest = quest;
    }

    /** The progress at which the task is complete. */
    public long getMaxProgress() {
        return 1L;
    }

    /** Writes the task's settings into the quest file. */
    public void writeData(NBTTagCompound nbt) {
    }

    /** Reads the task's settings from the quest file. */
    public void readData(NBTTagCompound nbt) {
    }
}
