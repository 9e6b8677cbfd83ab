/*
 * Static helpers for NBT-backed tools: matching a stored mode to the allowed modes, opening a
 * storage screen, dig speed from an "accurate" sub-tag, and wear that may break the stack through
 * onToolUsed and damageItem.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentDurability;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.math.BlockPos;

import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

import su.selleria.borealisexpansion.util.interfaces.IDamageableItem;
import su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits;
import su.selleria.borealisexpansion.util.interfaces.IStorageFilter;

public class ToolUtil {

    /**
     * Sets the tool's mode to a permitted one.
     */
    public static void updateMode(ItemStack stack) {
        NBTTagCompound stackTag = NBTTagCompoundHelper.ensureTagCompound(stack);
        MiningArea mode = MiningArea.fromNbtNext(stackTag);
        int[] availableModes = stackTag.func_74759_k("validTypes");
        boolean rewritten = false;

        // Stores the position of the mode within validTypes, not the mode itself: validTypes [0,
        // 2, 3] with mode ordinal 2 stores 1.
        for (int m = 0; m < stackTag.func_74759_k("validTypes").length; m++) {
            if (availableModes[m] == mode.ordinal()) {
                stackTag.func_74768_a("mode", m);
                rewritten = true;
                break;
            }
        }

        // A mode not in the list, or a missing validTypes array (read as empty), falls back to
        // index 0.
        if (!rewritten)
            stackTag.func_74768_a("mode", 0);

    }

    public static boolean tryOpenGui(ItemStorageLimits storageItem, EntityPlayer player, ItemStack stack) {
        // Opens screen id 7 at the player's block position only when the item can store this
        // stack.
        if (storageItem.canStore(stack)) {
            BlockPos pos = player.func_180425_c();
            player.openGui("borealisexpansion", 7, player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            return true;
        }

        return false;
    }

    public static int getDigSpeed(ItemStack stack, IBlockState state) {
        // Creates the "accurate" sub-tag if absent, so calling this writes NBT onto the stack.
        NBTTagCompound accurateTag = NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(stack), "accurate");
        // Filter items dig at speed 0 on materials outside their list.
        if(stack.func_77973_b() instanceof IStorageFilter && !((IStorageFilter) stack.func_77973_b()).getMaterials().contains(state.func_185904_a()))
            return 0;
        int efficiency = accurateTag.func_74762_e("efficiency");
        int multiplier = 1;

        if (efficiency == 0) return efficiency;

        // Dark ore with level 1 or more digs five times faster: efficiency 4 gives 20.
        if (state.func_177230_c() == ModBlocks.darkOre)
            if (accurateTag.func_74762_e("level") >= 1)
                multiplier = 5;

        return efficiency * multiplier;
    }

    public static void onToolUsed(int damage, ItemStack stack, EntityLivingBase using) {
        if (using instanceof EntityPlayer && ((EntityPlayer) using).field_71075_bZ.field_75098_d)
            return;

        EntityPlayerMP playermp = using instanceof EntityPlayerMP ? (EntityPlayerMP) using : null;
        if (stack.func_77973_b() instanceof IDamageableItem)
            ((IDamageableItem) stack.func_77973_b()).damageItem(stack, damage, playermp);

        if (stack.func_77984_f()) {
            // On breaking, the break effect plays, one item is removed, the break stat is counted
            // and damage resets to 0.
            if (damageItem(damage, stack, using.func_70681_au(), playermp)) {
                using.func_70669_a(stack);

                stack.func_190918_g(1);

                if (using instanceof EntityPlayer) {
                    ((EntityPlayer)using).func_71029_a(StatList.func_188059_c(stack.func_77973_b()));
                }

                stack.func_77964_b(0);
            }
        }
    }

    public static boolean damageItem(int amount, ItemStack stack, Random rand, @Nullable EntityPlayerMP damager) {
        if (!stack.func_77984_f()) return false;

        if (amount > 0) {
            int level = EnchantHelper.getEnchantmentLevel(stack, GrindstoneTips.durabilityTip);
            int ignored = 0;

            // Each point of damage gets one negation roll at the durability-tip level: 3 damage
            // with 1 negated applies 2, and all negated applies none.
            for (int i = 0; level > 0 && i < amount; ++i)
                if (EnchantmentDurability.func_92097_a(stack, level, rand))
                    ++ignored;

            amount -= ignored;

            if (amount <= 0)
                return false;
        }

        // Negative amounts skip the rolls and lower damage; zero changes nothing and triggers no
        // criterion.
        if (damager != null && amount != 0)
            CriteriaTriggers.field_193132_s.func_193158_a(damager, stack, stack.func_77952_i() + amount);

        stack.func_77964_b(stack.func_77952_i() + amount);

        // Broken only once damage exceeds maximum: max 100 breaks at 101, not 100.
        return stack.func_77952_i() > stack.func_77958_k();
    }
}
