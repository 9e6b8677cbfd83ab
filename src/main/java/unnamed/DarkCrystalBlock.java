/*
 * Defines an ore block whose state carries a capacity from 1 to 16, stored in metadata as capacity
 * − 1. Normal drops are suppressed, so items appear only when it is harvested with one of three
 * tool kinds, each giving a stack sized or typed by the capacity. On the client, a player who
 * starts breaking it without such a tool gets a chat message.
 */
package unnamed;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.block.subBlock.CustomSubBlock;
import ru.nikitavov.starngelib.util.chat.SpecialChat;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public class DarkCrystalBlock extends CustomSubBlock {

    /**
     * Capacity runs from 1 to 16 and maps to metadata 0 to 15.
     */
    static public final PropertyInteger oreCapacity = PropertyInteger.func_177719_a("ore_capacity", 1, 16);

    public DarkCrystalBlock() {
        super("borealisexpansion", ModTabs.TAB, "oreDarkCrystal", Material.field_151576_e);

        // Hardness 50 and pickaxe harvest level 1.
        this.func_149711_c(50F);
        this.setHarvestLevel("pickaxe", 1);

        // Newly placed blocks default to full capacity, 16.
        this.func_180632_j(this.func_176223_P().func_177226_a(oreCapacity, 16));
    }

    @Override
    public ItemBlock createItemBlock() {
        return new DarkCrystalItemBlock(this);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // For example, capacity 16 is stored as meta 15 and capacity 1 as meta 0.
        return state.func_177229_b(oreCapacity) - 1;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Inverts the meta mapping and caps the result at 16, so meta 15 or anything higher gives
        // capacity 16.
        return this.func_176223_P().func_177226_a(oreCapacity, Math.min(meta + 1, 16));
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, oreCapacity);
    }

    @Override
    public int func_180651_a(@NotNull IBlockState state) {
        return 0;
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // The creative tab lists only the full-capacity variant, meta 15.
        items.add(new ItemStack(this, 1, 16 - 1));
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Returns the empty item, so the standard drop logic yields nothing.
        return Items.field_190931_a;
    }

    public static boolean isOreTool(ItemStack itemStack) {
        // Any of the three tool kinds counts as an ore tool.
        return isBasicOreTool(itemStack) || isOreDiggerTool(itemStack) || isLevelOreTool(itemStack);
    }

    public static boolean isBasicOreTool(ItemStack itemStack) {
        return itemStack.func_77973_b() == ModContent.oreTool;
    }

    public static boolean isOreDiggerTool(ItemStack itemStack) {
        // A matrix coil counts as a digger when its "accurate" sub-tag has oreDigger ≥ 1.
        return itemStack.func_77973_b() == ModContent.matrixCoil &&
                NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(itemStack), "accurate")
                        .func_74762_e("oreDigger") >= 1;
    }

    public static boolean isLevelOreTool(ItemStack itemStack) {
        return itemStack.func_77973_b() == ModContent.matrixCoil &&
                NBTTagCompoundHelper.getOrCreateCompoundTag(NBTTagCompoundHelper.ensureTagCompound(itemStack), "accurate")
                        .func_74762_e("level") >= 1;
    }

    @Override
    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // Silk touch is refused, so only the tool-based drops below apply.
        return false;
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);

        // The order matters: a coil with both oreDigger and level set is treated as a digger. At
        // capacity 16, the basic tool drops 640 destruction matrix items (meta 5), the digger
        // drops this block with meta 15, keeping its capacity, and a level tool drops 32 matrix
        // items (meta 4).
        if (isBasicOreTool(stack)) {
            func_180635_a(world, pos, new ItemStack(ModContent.destructionMatrix,
                    state.func_177229_b(oreCapacity) * 40, 5));
        }else if (isOreDiggerTool(stack)) {
            func_180635_a(world, pos, new ItemStack(ModBlocks.darkCrystal, 1,
                    state.func_177229_b(oreCapacity) - 1));
        }else if(isLevelOreTool(stack)) {
            func_180635_a(world, pos, new ItemStack(ModContent.destructionMatrix,
                    state.func_177229_b(oreCapacity) * 2, 4));
        }
    }

    /**
     * Left empty so no default drops spawn; harvestBlock alone creates items.
     */
    @Override
    public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
    {
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        // The picked stack keeps the capacity through metadata.
        return new ItemStack(this, 1, state.func_177230_c().func_176201_c(state));
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {

        // Runs only on the client side, where the chat warning is shown.
        if(!world.field_72995_K) return;

        ItemStack stack = player.func_184586_b(EnumHand.MAIN_HAND);

        if(!isLevelOreTool(stack) && !isBasicOreTool(stack) && !isOreDiggerTool(stack)) {
            SpecialChat.sendChat(player, "chat.darkore.break");
        }

    }
}
