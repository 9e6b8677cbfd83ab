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
    private boolean beneficial;
    private int statusIconIndex = -1;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    public static Potion func_188412_a(int id) { return ((ForgeRegistry<Potion>) ForgeRegistries.POTIONS).func_148754_a(id); }

    public static int func_188409_a(Potion potion) { return ((ForgeRegistry<Potion>) ForgeRegistries.POTIONS).func_148757_b(potion); }

    public static Potion func_180142_b(String location) { return ForgeRegistries.POTIONS.getValue(new ResourceLocation(location)); }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {}

    public boolean func_76403_b() { return false; }

    public boolean func_76397_a(int duration, int amplifier) { return false; }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public String func_76393_a() { return name; }

    public Potion func_76399_b(int x, int y) {
        this.statusIconIndex = x + y * 8;
        return this;
    }

    public boolean func_76400_d() { return statusIconIndex >= 0; }

    public int func_76392_e() { return statusIconIndex; }

    public boolean func_76398_f() { return isBadEffect; }

    public int func_76401_j() { return liquidColor; }

    public Potion func_188413_j() {
        this.beneficial = true;
        return this;
    }

    public boolean func_188408_i() { return beneficial; }

    public boolean shouldRender(PotionEffect effect) { return true; }

    public boolean shouldRenderInvText(PotionEffect effect) { return true; }

    public boolean shouldRenderHUD(PotionEffect effect) { return true; }

    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {}

    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {}
}
