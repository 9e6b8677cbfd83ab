package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;
import java.util.ArrayList;

import com.feed_the_beast.ftbquests.events.ClearFileCacheEvent;
import com.feed_the_beast.ftbquests.quest.Chapter;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GrindstoneQuestTaskTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("ftbquests");
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    private static ItemStack sword(int level) {
        ItemStack stack = new ItemStack(ModContent.matrixCore);
        NBTTagCompound accurate = new NBTTagCompound();
        accurate.func_74768_a("level", level);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74782_a("accurate", accurate);
        return stack;
    }

    private static Task task(ServerQuestFile file, Quest quest, TaskType type, int id, ItemStack item, int level) {
        Task task = type.provider.create(quest);
        NBTTagCompound nbt = new NBTTagCompound();
        if (item != null) nbt.func_74782_a("item", item.func_77955_b(new NBTTagCompound()));
        nbt.func_74768_a("level", level);
        task.readData(nbt);
        task.id = id;
        file.add(task);
        return task;
    }

    @Test
    void grindstoneCraftsAdvanceTheMatchingQuestTasks() {
        assertInstanceOf(CraftEventListener.class, ExpansionMod.craftEventListener);
        ForgeRegistry<TaskType> registry = new ForgeRegistry<>(TaskType.class);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
        TaskType type = registry.getValuesCollection().iterator().next();
        assertEquals(new ResourceLocation("borealisexpansion", "grindstone"), type.getRegistryName());

        new UpgradeManager(ModContent.matrixCore, "sword") {
            public void addNbtTooltip(UpgradeManager manager, NBTTagCompound tag, ArrayList<String> tooltip) { }
            protected void refreshItemUpgrades() { }
            protected void refreshUpgrades() { }
            protected UpgradeStackHolder createTier(ItemStack item, int level) { return null; }
        };
        ServerQuestFile file = new ServerQuestFile();
        ServerQuestFile.INSTANCE = file;
        Quest quest = new Quest(new Chapter(file));
        Task anyLevel2 = task(file, quest, type, 1, null, 2);
        Task sword3 = task(file, quest, type, 2, sword(0), 3);
        EntityPlayerMP player = host.join("Steve");
        QuestData data = file.getData(player);

        ExpansionMod.craftEventListener.onGrind(player, sword(2), null, null, false);
        assertEquals(100, data.getRelativeProgress(anyLevel2));
        assertEquals(0, data.getRelativeProgress(sword3));

        Task sword1 = task(file, quest, type, 3, sword(0), 1);
        MinecraftForge.EVENT_BUS.post(new ClearFileCacheEvent(file));
        ExpansionMod.craftEventListener.onGrind(player, sword(3), null, null, false);
        assertEquals(100, data.getRelativeProgress(sword3));
        assertEquals(100, data.getRelativeProgress(sword1));
    }
}
