// Stand-in for FTB Quests: the quest book: its objects by id, and progress data per player.
package com.feed_the_beast.ftbquests.quest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public abstract class QuestFile {
    private final Map<Integer, QuestObject> objects = new HashMap<>();
    private final Map<UUID, QuestData> data = new HashMap<>();

    public void add(QuestObject object) {
        objects.put(object.id, object);
    }

    public <T extends QuestObject> List<T> collect(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (QuestObject object : objects.values()) {
            if (clazz.isInstance(object)) {
                list.add(clazz.cast(object));
            }
        }
        return list;
    }

    public QuestObject get(int id) {
        return id == 0 ? null : objects.get(id);
    }

    public int getID(String id) {
        if (id == null) {
            return 0;
        }
        String s = id.trim();
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        if (s.isEmpty() || s.length() > 8) {
            return 0;
        }
        try {
            return Integer.parseUnsignedInt(s, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public QuestData getData(EntityPlayer player) {
        if (player == null) {
            return null;
        }
        return data.computeIfAbsent(player.func_110124_au(), k -> new QuestData());
    }
}
