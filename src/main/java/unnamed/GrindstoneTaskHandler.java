/*
 * Hooks grindstone quest tasks into FTB Quests. init subscribes the static handlers to the Forge
 * bus and installs a CraftEventListener as the mod's active listener. The cache-clear event drops
 * that listener's cache, and the task registry event creates and registers the grindstone TaskType
 * built by GrindstoneTask::new.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.events.ClearFileCacheEvent;
import com.feed_the_beast.ftbquests.quest.task.TaskType;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GrindstoneTaskHandler {

    public static TaskType grindstoneTask;

    /**
     * Must run before any ClearFileCacheEvent, since that handler reads listener without a null
     * check, and before the TaskType registry event, or grindstoneTask stays unset.
     */
    public static void init() {
        MinecraftForge.EVENT_BUS.register(GrindstoneTaskHandler.class);

        listener = new CraftEventListener();
        ExpansionMod.craftEventListener = listener;

        System.out.println("§6[BEXP DEBUG]§b Craft event listener changed mode to FtbQuestsCraftEventListener");
    }

    private static CraftEventListener listener;

    @SubscribeEvent
    public static void onClearFileCache(ClearFileCacheEvent event) {
        listener.cache = null;
    }

    @SubscribeEvent
    public static void onRegisterTasks(RegistryEvent.Register<TaskType> event) {
        grindstoneTask = new TaskType(GrindstoneTask::new).setRegistryName("grindstone").setIcon(Icon.getIcon("borealisexpansion:item/customsword"));

        event.getRegistry().register(grindstoneTask);
    }
}
