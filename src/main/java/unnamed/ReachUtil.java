package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Player-relative raytracing. The ray starts at the eyes and runs along the look direction for the
 * player's reach distance.
 */
public class ReachUtil {
    /**
     * Raytraces from the eye location in the direction the player is facing against the block at the given
     * position, up to the player's reach distance.
     *
     * @param pos position of the block to target
     * @return {@link RayTraceResult}, or null if the ray misses the block
     */
    public static RayTraceResult rayTrace(World world, EntityPlayer player, BlockPos pos) {
        Vec3d startVec = getStartVec(player),
            endVec = getEndVec(player);

        return world.func_180495_p(pos).func_185910_a(world, pos, startVec, endVec);
    }

    public static Vec3d getStartVec(EntityPlayer player) {
        return getEyeVec(player);
    }

    public static Vec3d getEndVec(EntityPlayer player) {
        Vec3d eyeVec = getEyeVec(player),
            lookVec = player.func_70676_i(1f);

        double reachDistance = getReachDistance(player);

        // End point is eye + look * reach. For example, look (1, 0, 0) with reach 5 ends at the
        // eye shifted by (5, 0, 0).
        return eyeVec.func_72441_c(
            lookVec.field_72450_a * reachDistance,
            lookVec.field_72448_b * reachDistance,
            lookVec.field_72449_c * reachDistance
        );
    }

    public static double getReachDistance(EntityPlayer player) {
        // Client worlds use the local game's reach. Server-side EntityPlayerMP players use their
        // own value. Any other player falls back to a fixed 5.
        return player.field_70170_p.field_72995_K
            ? getClientReachDistance()
            : player instanceof EntityPlayerMP
            ? getServerReachDistance((EntityPlayerMP) player)
            : 5d;
    }

    private static double getServerReachDistance(EntityPlayerMP playerMP) {
        return playerMP.field_71134_c.getBlockReachDistance();
    }

    /**
     * Client-only, so it must be reached only through the client-world branch of getReachDistance.
     */
    @SideOnly (Side.CLIENT)
    private static double getClientReachDistance() {
        return Minecraft.func_71410_x().field_71442_b.func_78757_d();
    }

    /**
     * Gets the eye vector for raytracing.
     *
     * @return source vector for raytracing
     */
    public static Vec3d getEyeVec(EntityPlayer player) {
        // Eye height is added on y only, so x and z stay at the entity's position.
        return VectorUtil.fromEntity(player)
                                .add(0, player.func_70047_e(), 0)
                                .toVec3d();
    }
}
