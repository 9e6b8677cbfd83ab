/*
 * Upgrade stack holder whose modifyTag writes one attribute value that grows with the upgrade
 * level, then passes the tag on to UpgradeStackHolder's own modifyTag.
 */
package unnamed;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.selleria.borealisexpansion.util.interfaces.IStackProvider;

public class EnergyStackHolder extends UpgradeStackHolder{
    public EnergyStackHolder(IStackProvider stackProvider, ItemStack stackOrig, int upgradeLevel, int slot)
    {
        super(stackProvider,stackOrig,upgradeLevel,slot);
    }

    @Override
    public NBTTagCompound modifyTag(NBTTagCompound tag, NBTTagCompound init)
    {
        // Level 1 writes 16 and level 3 writes 18; the value is written before the super call, so
        // the parent already sees it in the tag.
        tag.func_74780_a(SharedMonsterAttributes.field_111264_e.func_111108_a(), 16 + this.level - 1 );
        return super.modifyTag(tag, init);
    }
}
