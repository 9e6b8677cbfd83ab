// Stand-in for FTB Quests: a registry entry naming a kind of task and how to create it.
package com.feed_the_beast.ftbquests.quest.task;

import net.minecraftforge.registries.IForgeRegistryEntry;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.Quest;

public class TaskType extends IForgeRegistryEntry.Impl<TaskType> {
    public interface Provider {
        Task create(Quest quest);
    }

    public final Provider provider;
    private Icon icon = Icon.EMPTY;

    public TaskType(Provider provider) {
        this.provider = provider;
    }

    public TaskType setIcon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public Icon getIcon() {
        return icon;
    }
}
