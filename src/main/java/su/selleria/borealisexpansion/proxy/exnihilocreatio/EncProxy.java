/*
 * Default Ex Nihilo Creatio integration that answers each query with false or a new list. The
 * exception is isHammerable, which checks the block state against CustomHammer.effectiveMaterials.
 * getInstance swaps in ProxyENCActive by reflection when the mod is loaded. isEnabled reports
 * whether the integration is on, using the proxy stored in ExpansionMod once it is set.
 */
package su.selleria.borealisexpansion.proxy.exnihilocreatio;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import unnamed.ModLoadedCache;
import unnamed.CustomHammer;
import unnamed.ExpansionMod;

public class EncProxy {

    public static final String MOD_ID = "exnihilocreatio";

    public boolean isHammerable(IBlockState state) {
        return CustomHammer.effectiveMaterials.contains(state.func_185904_a());
    }

    public boolean isHammer2(ItemStack stack) {
        return false;
    }

    public NonNullList<ItemStack> getHammerDrops(ItemStack stack, Random random, IBlockState state, int fortune, int bonus) {
        return NonNullList.func_191196_a();
    }

    public boolean hasHammerRewards(IBlockState state) {
        return false;
    }

    public List<ItemStack> getSieveDrops(ItemStack mesh, ItemStack block, Random random, boolean hasFortune) {
        return new ArrayList<>();
    }

    public boolean isSiftable(ItemStack stack) {
        return false;
    }

    public boolean isMesh(ItemStack stack) {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public static boolean isEnabled() {
        // Before ExpansionMod.exNihiloProxy is assigned, this falls back to the mod-loaded check.
        // Afterwards it asks the proxy, so a failed reflective load, which yields this base class,
        // reports disabled even though the mod is loaded.
        if(ExpansionMod.exNihiloProxy == null) {
            return ModLoadedCache.isModLoaded(MOD_ID);
        }

        return ExpansionMod.exNihiloProxy.isActive();
    }

    public static EncProxy getInstance() {
        if(ModLoadedCache.isModLoaded(MOD_ID)) {
            try {
                return Class.forName("su.selleria.borealisexpansion.proxy.exnihilocreatio.ProxyENCActive").asSubclass(EncProxy.class).newInstance();
            } catch (Exception e) {
                // A class-loading or instantiation failure prints the trace and falls through to
                // the base proxy below.
                e.printStackTrace();
            }
        }

        return new EncProxy();
    }

}
