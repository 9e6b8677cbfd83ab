package unnamed;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockForTile;

public class DarkBrickBlock extends BlockForTile<ParticleMuffler> {

    public DarkBrickBlock() {
        super("borealisexpansion", ModTabs.TAB, "particle_muffler", Material.field_151573_f);
        setTileProvider(ParticleMuffler::new);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K && world.func_175625_s(pos) instanceof ParticleMuffler muffler) muffler.toggleParticles(player);
        return true;
    }
}
