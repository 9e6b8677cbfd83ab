// Stand-in for Minecraft 1.12.2 (with Forge additions): a status effect kind (drawing hooks do nothing).
package net.minecraft.potion;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private int statusIconIndex = -1;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {}

    public boolean func_76397_a(int duration, int amplifier) { return false; }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public String func_76393_a() { return name; }

    public boolean func_76400_d() { return statusIconIndex >= 0; }

    public Potion func_188413_j() {
        return this;
    }

    public boolean shouldRenderInvText(PotionEffect effect) { return true; }

    public boolean shouldRenderHUD(PotionEffect effect) { return true; }

    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {}

    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {}
}
