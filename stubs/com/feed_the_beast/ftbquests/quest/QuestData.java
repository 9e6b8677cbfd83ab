// Stand-in for FTB Quests: one player's (team's) progress, 0-100 per quest object, kept per task.
package com.feed_the_beast.ftbquests.quest;

import java.util.HashMap;
import java.util.Map;

import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;

public class QuestData {
    private final Map<Integer, TaskData> tasks = new HashMap<>();

    public int getRelativeProgress(QuestObject object) {
        TaskData data = tasks.get(object.id);
        return data == null ? 0 : data.getRelativeProgress();
    }

    public TaskData getTaskData(Task task) {
        return tasks.computeIfAbsent(task.id, id -> new TaskData(task));
    }
}
