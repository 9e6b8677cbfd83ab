package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import crafttweaker.api.item.IItemStack;
import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DarkFurnaceTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    record ScriptStack(ItemStack stack) implements IItemStack {
        public int getAmount() { return stack.func_190916_E(); }
        public List<IItemStack> getItems() { return Collections.singletonList(this); }
        public Object getInternal() { return stack; }
    }

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("crafttweaker");
        Loader.setModLoaded("mtlib");
        DarkFurnaceTweaker.addRecipe(new ScriptStack(new ItemStack(Items.field_151044_h)), new ScriptStack(new ItemStack(Items.field_151045_i)),
                new ScriptStack(new ItemStack(Items.field_151119_aD)), (byte) 100);
        DarkFurnaceTweaker.addRecipe(new ScriptStack(new ItemStack(Items.field_151042_j)), new ScriptStack(new ItemStack(Items.field_151043_k)));
        DarkFurnaceTweaker.addRecipe(new ScriptStack(new ItemStack(Items.field_151042_j)), new ScriptStack(new ItemStack(Items.field_151166_bC)));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void scriptRecipeSmeltsFourAtOnceWithTheBulkModuleAndItsSideOutput() {
        EntityPlayerMP player = host.join("Steve");
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(0, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkMatterOre.func_176223_P());
        DarkFurnaceTile tile = (DarkFurnaceTile) world.func_175625_s(pos);
        ModBlocks.darkMatterOre.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0, 0, 0);
        DarkFurnaceContainer container = assertInstanceOf(DarkFurnaceContainer.class, player.field_71070_bA);
        container.func_75139_a(4).func_75215_d(new ItemStack(new ExpansionUpgrade(), 1, 10));

        IItemHandler back = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.SOUTH);
        assertTrue(back.insertItem(0, new ItemStack(ModContent.destructionMatrix, 16, 0), false).func_190926_b());
        IItemHandler top = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        assertEquals(1, top.insertItem(0, new ItemStack(Items.field_151034_e, 1), false).func_190916_E());
        assertTrue(top.insertItem(0, new ItemStack(Items.field_151044_h, 4), false).func_190926_b());

        for (int i = 0; i < 2000 && container.func_75139_a(2).func_75211_c().func_190926_b(); i++) host.tick(1);
        ItemStack diamonds = container.func_75139_a(2).func_75211_c();
        assertSame(Items.field_151045_i, diamonds.func_77973_b());
        assertEquals(4, diamonds.func_190916_E());
        assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b());
        ItemStack clay = container.func_75139_a(3).func_75211_c();
        assertSame(Items.field_151119_aD, clay.func_77973_b());
        assertEquals(4, clay.func_190916_E());
    }

    @Test
    void aSecondScriptRecipeForTheSameInputIsRefusedAndTheFirstStays() {
        assertSame(Items.field_151043_k, FurnaceRecipeRegistry.getRecipe(new ItemStack(Items.field_151042_j)).getOutput().func_77973_b());
        assertEquals(2, FurnaceRecipeRegistry.recipes.size());
    }
}
