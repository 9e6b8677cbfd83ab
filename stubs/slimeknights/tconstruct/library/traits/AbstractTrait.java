// Stand-in for Tinkers' Construct API: base of a tool trait, with the tool hooks the mod's traits override.
package slimeknights.tconstruct.library.traits;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;

import slimeknights.tconstruct.library.modifiers.IToolMod;

public abstract class AbstractTrait implements IToolMod {
    protected static final Random random = new Random();

    private final String identifier;
    private final int color;

    public AbstractTrait(String identifier, int color) {
        this.identifier = identifier;
        this.color = color;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public int getColor() {
        return color;
    }

    public boolean canApplyTogether(IToolMod otherModifier) {
        return true;
    }

    public void onUpdate(ItemStack tool, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    public void miningSpeed(ItemStack tool, PlayerEvent.BreakSpeed event) {
    }

    public void afterHit(ItemStack tool, EntityLivingBase player, EntityLivingBase target, float damageDealt, boolean wasCritical, boolean wasHit) {
    }

    public int onToolDamage(ItemStack tool, int damage, int newDamage, EntityLivingBase entity) {
        return newDamage;
    }
}
