// Stand-in for Minecraft 1.12.2: the local client player; its game mode comes from the player controller.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    protected final Minecraft field_71159_c;

    public EntityPlayerSP(Minecraft mc, World world, GameProfile profile) {
        super(world, profile);
        this.field_71159_c = mc;
    }

    @Override
    public boolean func_175149_v() {
        return field_71159_c.field_71442_b.func_178887_k();
    }

    @Override
    public boolean func_184812_l_() {
        return field_71159_c.field_71442_b.func_78758_h();
    }

    public void func_71165_d(String message) {
    }
}
