package unnamed;

import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class CraftEventListener extends CraftEventListenerAdapter {
    public List<GrindstoneTask> cache;

    @Override
    public void onGrind(EntityPlayerMP player, ItemStack recipe, UpgradeStackHolder upgradeHolder, ItemUpgrade itemUpgrade, boolean holder) {
        ServerQuestFile file = ServerQuestFile.INSTANCE;
        if (player == null || file == null) return;
        if (cache == null) cache = file.collect(GrindstoneTask.class);
        QuestData data = file.getData(player);
        for (GrindstoneTask task : cache) {
            if (task.matches(recipe)) data.getTaskData(task).addProgress(1L);
        }
    }
}
