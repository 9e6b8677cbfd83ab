// Stand-in for FTB Quests: one player's (team's) progress, 0-100 per quest object.
package com.feed_the_beast.ftbquests.quest;

import java.util.HashMap;
import java.util.Map;

public class QuestData {
    private final Map<Integer, Integer> progress = new HashMap<>();

    public int getRelativeProgress(QuestObject object) {
        return progress.getOrDefault(object.id, 0);
    }

}
