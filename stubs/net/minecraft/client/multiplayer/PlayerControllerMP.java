// Stand-in for Minecraft 1.12.2: the client interaction controller; keeps the game mode and the block-breaking state.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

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

    public void func_78756_a(int windowId, int button) {
    }
}
