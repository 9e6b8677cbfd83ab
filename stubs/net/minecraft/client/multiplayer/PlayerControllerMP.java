// Stand-in for Minecraft 1.12.2: the client interaction controller; keeps the game mode and the block-breaking state,
// and sends container buttons to the server player of this process's client.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerControllerMP {
    private final Minecraft mc;
    private GameType currentGameType = GameType.SURVIVAL;
    public BlockPos field_178895_c = new BlockPos(-1, -1, -1);
    public float field_78770_f;
    public boolean field_78778_j;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    public void func_78746_a(GameType type) {
        this.currentGameType = type;
    }

    public boolean func_78758_h() {
        return currentGameType.func_77145_d();
    }

    public boolean func_178887_k() {
        return currentGameType == GameType.SPECTATOR;
    }

    public float func_78757_d() {
        return currentGameType.func_77145_d() ? 5.0F : 4.5F;
    }

    /** Sends a container button to the server: the open container of that window takes it for the player. */
    public void func_78756_a(int windowId, int button) {
        EntityPlayerMP player = NetworkRegistry.INSTANCE.getClientPlayer();
        if (player == null) return;
        FMLCommonHandler.instance().runAsSide(Side.SERVER, () -> {
            if (player.field_71070_bA.field_75152_c != windowId || player.func_175149_v()) return;
            player.field_71070_bA.func_75140_a(player, button);
            player.field_71070_bA.func_75142_b();
        });
    }
}
