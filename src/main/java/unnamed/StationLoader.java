package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class StationLoader {
    public static final StationLoader INSTANCE = new StationLoader();

    private String json = "";

    public void start(Path configPath) {
        Path file = configPath.resolve("world_travel.json");
        try {
            json = Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            ExpansionMod.logger.error("Could not read {}", file, e);
            json = "";
        }
        RewardConfig.loadFromJson(json);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!json.isEmpty() && event.player instanceof EntityPlayerMP)
            PacketHandler.network.sendTo(new SyncMessage(json), (EntityPlayerMP) event.player);
    }
}
