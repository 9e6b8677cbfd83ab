package unnamed

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.minecraftforge.fml.common.network.FMLNetworkEvent
import net.minecraftforge.fml.relauncher.Side

/** Client: opens the bulk screen for a block, either right away or once the tracker reports the player in range.
 *  [BulkIntegration.bulkAvailable] decides which of the two happens. */
@Mod.EventBusSubscriber(value = [Side.CLIENT], modid = "borealisexpansion")
object ExploreClientHandler {
    /**
     * Null means nothing is armed. It is set by a click while bulk is present, and cleared on
     * open, on disconnect and on a click without bulk.
     */
    private var tracked: ArmedRules.Armed? = null

    /** Called when the player interacts with the block at [pos]. */
    @JvmStatic
    fun onBlockInteract(pos: BlockPos) {
        if (!BetterTradingFlag.isEnabled()) return
        // A screen is already open; leave it in place.
        if (Minecraft.func_71410_x().field_71462_r != null) return
        // Bulk absent: open our screen now.
        if (!BulkIntegration.bulkAvailable()) {
            // Clears any earlier arming, so a later position update cannot open a second screen.
            tracked = null
            openScreen(pos)
            return
        }
        // Bulk present: the click only arms tracking; the screen opens from onPositionTick.
        tracked = ArmedRules.create(pos.func_177986_g())
    }

    /** One encoded position update; opens the screen once the tracker accepts the player's distance. */
    @JvmStatic
    fun onPositionTick(encodedPos: Long) {
        if (!BetterTradingFlag.isEnabled()) return
        val state = tracked ?: return
        val mc = Minecraft.func_71410_x()
        // While another screen is open, tracking stays armed and the check repeats on the next
        // update.
        if (mc.field_71462_r != null) return
        val player = mc.field_71439_g ?: return
        val pos = BlockPos.func_177969_a(encodedPos)
        val profile = ArmedRules
        // When out of range, the state stays armed for later updates.
        if (!profile.isInRange(state, encodedPos, distanceTo(player, pos))) return
        tracked = null // stop tracking and open the screen
        openScreen(pos)
    }

    /** Advances the tracking state once per client tick. */
    @JvmStatic
    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        // ClientTickEvent fires in both START and END phases; acting only on END advances the
        // state once per tick.
        if (event.phase != TickEvent.Phase.END) return
        val state = tracked ?: return
        tracked = ArmedRules.tick(state)
    }

    /** Drops any tracking on disconnect. */
    @JvmStatic
    @SubscribeEvent
    fun onDisconnect(event: FMLNetworkEvent.ClientDisconnectionFromServerEvent) {
        tracked = null
    }

    private fun openScreen(pos: BlockPos) {
        // Set before the screen is created and shown.
        ChipPosition.pos = pos
        Minecraft.func_71410_x().func_147108_a(TradeScreen())
    }

    /** Distance from the player to the tile's bounds at [pos], or [Double.MAX_VALUE] without such a tile. */
    private fun distanceTo(player: EntityPlayer, pos: BlockPos): Double {
        // Without a world or a matching tile, the distance is Double.MAX_VALUE, the largest value
        // the type holds.
        val world = player.field_70170_p ?: return Double.MAX_VALUE
        val tile = world.func_175625_s(pos) as? CapabilityTileInterface ?: return Double.MAX_VALUE
        val bb = tile.getBoundingBox(pos)
        // Box arguments are minX, minY, minZ, then maxX, maxY, maxZ, followed by the player's x,
        // y, z.
        return ArmedRules.squaredDistanceToBox(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f, player.field_70165_t, player.field_70163_u, player.field_70161_v)
    }

}
