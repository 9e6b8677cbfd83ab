// Stand-in for FTB Quests: posted when a quest file drops its caches.
package com.feed_the_beast.ftbquests.events;

import net.minecraftforge.fml.common.eventhandler.Event;

import com.feed_the_beast.ftbquests.quest.QuestFile;

public class ClearFileCacheEvent extends Event {
    private final QuestFile file;

    public ClearFileCacheEvent(QuestFile file) {
        this.file = file;
    }

}
