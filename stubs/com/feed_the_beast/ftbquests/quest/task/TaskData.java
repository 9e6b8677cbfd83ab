// Stand-in for FTB Quests: one player's progress on one task, complete at the task's max progress.
package com.feed_the_beast.ftbquests.quest.task;

public class TaskData {
    public final Task task;
    public long progress;

    public TaskData(Task task) {
        this.task = task;
    }

    public void addProgress(long amount) {
        progress = Math.max(0L, Math.min(task.getMaxProgress(), progress + amount));
    }

    /** Progress as 0-100. */
    public int getRelativeProgress() {
        return (int) (progress * 100L / task.getMaxProgress());
    }
}
