/*
 * Live Ex Nihilo Creatio proxy that answers hammer and sieve queries from the mod's
 * HAMMER_REGISTRY and SIEVE_REGISTRY. It is built only by EncProxy.getInstance when the mod is
 * loaded. Its isActive returning true is what EncProxy.isEnabled relies on once the proxy is
 * stored.
 */
package su.selleria.borealisexpansion.proxy.exnihilocreatio;

import exnihilocreatio.items.tools.IHammer;
import exnihilocreatio.registries.manager.ExNihiloRegistryManager;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.GameRegistry;

import unnamed.DarkEnergyMaterials;
import unnamed.Marker;

@Marker
public class ProxyENCActive extends EncProxy {

    @Override
    public boolean isHammerable(IBlockState state) {
        // A state is hammerable if the base material check passes or any registered reward has a
        // mining level no higher than DARK_ENERGY_MATERIAL.func_77996_d(). For example, if that
        // value is 3, a reward at level 2 qualifies and one at level 4 does not.
        return super.isHammerable(state) || ExNihiloRegistryManager.HAMMER_REGISTRY.getRewards(state).stream().anyMatch(reward -> reward.getMiningLevel() <= DarkEnergyMaterials.DARK_ENERGY_MATERIAL.func_77996_d());
    }

    @Override
    public boolean isHammer2(ItemStack stack) {
        // Both checks are needed: the item must implement IHammer, and that item must also accept
        // this particular stack.
        return stack.func_77973_b() instanceof IHammer && ((IHammer) stack.func_77973_b()).isHammer(stack);
    }

    @Override
    public NonNullList<ItemStack> getHammerDrops(ItemStack stack, Random random, IBlockState state, int fortune, int bonus) {
        // Stacks that are not hammers get the base class's list instead of registry drops.
        if(!isHammer2(stack)) {
            return super.getHammerDrops(stack, random, state, fortune, bonus);
        }

        return ExNihiloRegistryManager.HAMMER_REGISTRY.getRewardDrops(random, state, fortune, bonus);
    }

    @Override
    public boolean hasHammerRewards(IBlockState state) {
        return !ExNihiloRegistryManager.HAMMER_REGISTRY.getRewards(state).isEmpty();
    }

    @Override
    public List<ItemStack> getSieveDrops(ItemStack mesh, ItemStack block, Random random, boolean hasFortune) {
        // The mesh stack's func_77960_j() value is what selects the mesh tier in the sieve
        // registry lookup.
        return ExNihiloRegistryManager.SIEVE_REGISTRY.getRewardDrops(random, block, mesh.func_77960_j());
    }

    @Override
    public boolean isSiftable(ItemStack stack) {
        return ExNihiloRegistryManager.SIEVE_REGISTRY.canBeSifted(stack);
    }

    @Override
    public boolean isMesh(ItemStack stack) {
        // Checking for null first makes a null stack count as not a mesh instead of throwing.
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() == EncObjects.ITEM_MESH;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Forge fills these constants with the objects registered under the mod's ID, matched by field
     * name. Until that happens, or if nothing matches, they stay null.
     */
    @GameRegistry.ObjectHolder(MOD_ID)
    public static class EncObjects {

        public static final Enchantment SIEVE_FORTUNE = null;
        public static final Enchantment SIEVE_LUCK_OF_THE_SEA = null;
        /**
         * isMesh compares against this field, so it recognises meshes only after injection has
         * run.
         */
        public static final Item ITEM_MESH = null;

    }

}
