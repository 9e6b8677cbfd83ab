/*
 * Directional world-travel machine that accepts one rocket item into its tile entity. Its state
 * holds FACING and ACTIVE, which are packed into metadata and read back by the meta methods. A
 * right click on the client opens WorldTravelGui unless the player is sneaking or holding a valid
 * rocket. On the server the same click inserts a single rocket into an empty slot, or, when
 * sneaking with an empty hand, extracts the stored rocket to the player.
 */
package unnamed;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.block.tileBlock.BlockForTile;

/**
 * RocketBlock / WorldTravel machine
 */
public class RocketBlock extends BlockForTile<RocketTileEntity> {

    public RocketBlock() {
        // Uses an iron-like material and registers under the "worldTravel" name within the mod's
        // namespace.
        super("borealisexpansion", ExpansionMod.instance.getDefaultCreativeTab(), "worldTravel", Material.field_151573_f);

        tileProvider = RocketTileEntity::new;

        // Hardness 2.0, and a pickaxe of harvest level 1 or higher is needed to mine it.
        func_149711_c(2.0f);

        setHarvestLevel("pickaxe", 1);

        func_149672_a(SoundType.field_185852_e);

        // Default state faces north and is inactive.
        func_180632_j(this.func_176223_P()
                .func_177226_a((IProperty) StrangeLibProperties.FACING, EnumFacing.NORTH).func_177226_a((IProperty) StrangeLibProperties.ACTIVE, false));
    }

    //META
    @Override
    public int func_176201_c(IBlockState state) {
        // Facing ordinal fills the low three bits and ACTIVE sets bit 8; EAST (ordinal 5) while
        // active gives 5 | 8 = 13.
        return ((EnumFacing) state.func_177229_b((IProperty) StrangeLibProperties.FACING)).ordinal() | (((Boolean) state.func_177229_b((IProperty) StrangeLibProperties.ACTIVE)) ? 8 : 0);
    }

    @NotNull
    @Override
    public IBlockState func_176203_a(int meta) {
        // Reverses the packing: for meta 13, 13 & 7 = 5 gives EAST and 13 & 8 = 8 gives active.
        return this.func_176223_P().func_177226_a((IProperty) StrangeLibProperties.FACING, EnumFacing.func_82600_a(7 & meta)).func_177226_a((IProperty) StrangeLibProperties.ACTIVE, (meta & 8) > 0);
    }

    @NotNull
    @Override
    protected BlockStateContainer func_180661_e() {
        // Both properties must be declared here so the state accepts them in the constructor and
        // the meta methods.
        return new BlockStateContainer(this, new IProperty[]{(IProperty) StrangeLibProperties.FACING, (IProperty) StrangeLibProperties.ACTIVE});
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {

        // Faces the block opposite to the placer's horizontal facing so its front points at them;
        // flag 2 sends the change to clients.
        world.func_180501_a(pos, state.func_177226_a((IProperty) StrangeLibProperties.FACING, placer.func_174811_aO().func_176734_d()), 2);

        // The facing is written before the superclass placement logic runs.
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.func_175625_s(pos) instanceof RocketTileEntity tile) {
            ItemStack held = player.func_184586_b(hand);
            // The same check is used on both sides so the client does not open the GUI on a click
            // the server treats as an insert.
            boolean validRocket = RewardConfig.matchesRocketItem(held);

            // On the client the click is always consumed; the GUI opens only for a non-sneaking
            // player who is not holding a valid rocket.
            if (world.field_72995_K) {
                if (!validRocket && !player.func_70093_af()) {
                    new WorldTravelGui(tile).openGui();
                }
                return true;
            }

            if (player.func_70093_af()) {
                // shift-click: collect output
                if (held.func_190926_b()) {
                    // Nothing is given, and the arm does not swing, when the stored rocket is
                    // empty.
                    ItemStack output = tile.extractRocket();
                    if (!output.func_190926_b()) {
                        tile.setChanged(true);
                        ItemHandlerHelper.giveItemToPlayer(player, output);
                        player.func_184609_a(hand);
                    }
                }
            } else {
                // normal click: insert rocket if slot is empty
                if (tile.getRocket().func_190926_b() && validRocket) {
                    // Only one item is stored, however large the held stack is; the held stack is
                    // then shrunk by exactly that one.
                    ItemStack copy = ItemHandlerHelper.copyStackWithSize(held, 1);
                    tile.setRocket(copy);
                    tile.setChanged(true);
                    held.func_190918_g(1);
                    player.func_184609_a(hand);
                }
            }
        }

        // Returns true even when no RocketTileEntity is found, so the click never falls through to
        // item use.
        return true;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_149662_c(@NotNull IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(@NotNull IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public void registryAdditionalModels() {
        // Ignoring both properties maps every state to a single model, so facing and activity do
        // not pick different block models.
        ModelLoader.setCustomStateMapper(this, new StateMap.Builder()
                .func_178442_a(new IProperty[]{(IProperty) StrangeLibProperties.ACTIVE, (IProperty) StrangeLibProperties.FACING}).func_178441_a());

        // The item form at metadata 0 is drawn by the renderer registered for RocketTileEntity.
        ForgeHooksClient.registerTESRItemStack(Item.func_150898_a(this), 0, RocketTileEntity.class);
    }
}
