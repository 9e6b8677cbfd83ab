/*
 * Maps a numeric GUI id plus a block position to the object to open, a container on the server and
 * the matching screen on the client. Both methods share the same id table. Id 7 needs only the
 * player, so it is answered before any world lookup. Every other id looks up the tile entity at
 * (x, y, z) and casts it to the type paired with that id. Ids with no case, or a position with no
 * tile entity, give null.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class GuiHandler implements IGuiHandler {

    /**
     * Equals the highest id handled in either switch (27); ids run from 0 to here, with 7 handled
     * outside the switches.
     */
    public static final int MAX_GUI_ID = 27;

    @Override
    public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
        // Id 7 builds its storage container from the player alone, so it works at any coordinates
        // and even when no tile entity exists there.
        if (id == 7) {
            return new StorageContainer(player);
        }

        // Looks up the tile entity at the requested block position; every remaining id depends on
        // it.
        final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));

        // With no tile entity at the position, no case runs and the method falls through to return
        // null.
        if (tileEntity != null) {
            // Each case casts the tile to one fixed type, so the block at the position must hold
            // that type, or the cast throws ClassCastException.
            switch (id) {
                case 0:
                    return new ExpansionContainer(player, (TileMixer) tileEntity);
                case 1:
                    return new BankContainer(player, (WashingTile) tileEntity);
                case 2:
                    return new DrillContainer(player, (DrillTile) tileEntity);
                case 3:
                    return new FabricatorContainer(player, (BorealisGrindstone) tileEntity);
                case 4:
                    return new ContainerParticleCollector(player, (ParticleCollectorTile) tileEntity);
                case 5:
                    return new DarkFurnaceContainer(player, (DarkFurnaceTile) tileEntity);
                case 6:
                    return new FurnaceMachineContainer(player, (DuplicatorTile) tileEntity);
                case 8:
                    return new EnergyContainer(player, (TileEnergyFiller) tileEntity);
                case 9:
                    return new WitherSpawnerContainer(player, (TileWitherSpawner) tileEntity);
                case 10:
                    return new ExplorerContainer(player, (ExplorerWorldTile) tileEntity);
                case 11:
                    return new DragonFarmContainer(player, (DragonFarmTile) tileEntity);
                case 12:
                    return new PumpContainer(player, (StationaryDrillTile) tileEntity);
                case 13:
                    return new AutoSieveContainer(player, (TileAutoSieve) tileEntity);
                case 14:
                    return new BenefitBeaconContainer(player, (BenefitBeaconTile) tileEntity);
                case 15:
                    return new CustomiserContainer(player, (TileSkyboxCustomiser) tileEntity);
                case 16:
                    return new ContainerMatrixOfConstruction(player, (MatrixOfConstructionTile) tileEntity);
                case 17:
                    return new MatrixOfDestructionContainer(player, (MatrixOfDestructionTile) tileEntity);
                case 18:
                    return new HolographicTextContainer(player, (HolographicTextTile) tileEntity);
                case 19:
                    return new ChunkloaderContainer(player, (ChunkloaderTile) tileEntity);
                case 20:
                    return new FurnaceContainer(player, (OneFurnaceTile) tileEntity);
                case 21:
                    return new UpgradeContainer(player, (BankTileEntity) tileEntity);
                case 22:
                    return new MachineContainer(player, (PulverizerTile) tileEntity);
                case 23:
                    return new NexusContainer(player, (AnimaNexusTile) tileEntity);
                case 24:
                    return new BorealisExpansionContainer(player, (PortalTileEntity) tileEntity);
                case 25:
                    return new WitherFarmContainer(player, (WitherSpawnerTile) tileEntity);
                case 26:
                    return new OreTileContainer(player, (BeaconTile) tileEntity);
                case 27:
                    return new MercenaryBankContainer(player, (MercenaryBankTileEntity) tileEntity);
            }
        }

        // Reached for a missing tile entity and for ids with no case, such as negative ids or ids
        // above MAX_GUI_ID.
        return null;
    }

    /**
     * Only exists on the client. Each id here must name the same tile type as the server switch so
     * that both sides open matching objects. For example, id 3 pairs FabricatorContainer on the
     * server with GrindstoneGui here, both built on BorealisGrindstone.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // As on the server, id 7 skips the world lookup. It builds a fresh StorageContainer and
        // wraps it in the portable screen.
        if (id == 7) {
            return new PortableGui(player, new StorageContainer(player));
        }

        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));

        if (tile != null) {
            // Mirrors the server switch case for case. Adding an id means adding it to both
            // switches with the same tile type, and raising MAX_GUI_ID if the new id is higher.
            switch (id) {
                case 0:
                    return new MixerGui(player, (TileMixer) tile);
                case 1:
                    return new WashingGui(player, (WashingTile) tile);
                case 2:
                    return new FluidContainerGui(player, (DrillTile) tile);
                case 3:
                    return new GrindstoneGui(player, (BorealisGrindstone) tile);
                case 4:
                    return new GuiParticleCollector(player, (ParticleCollectorTile) tile);
                case 5:
                    return new EnergyMachineGui(player, (DarkFurnaceTile) tile);
                case 6:
                    return new DuplicatorGui(player, (DuplicatorTile) tile);
                case 8:
                    return new EnergyGui(player, (TileEnergyFiller) tile);
                case 9:
                    return new WitherSpawnerGui(player, (TileWitherSpawner) tile);
                case 10:
                    return new ExplorerGui(player, (ExplorerWorldTile) tile);
                case 11:
                    return new DragonFarmGui(player, (DragonFarmTile) tile);
                case 12:
                    return new StationaryDrillGui(player, (StationaryDrillTile) tile);
                case 13:
                    return new CapacityUpgradeGui(player, (TileAutoSieve) tile);
                case 14:
                    return new BenefitBeaconGui(player, (BenefitBeaconTile) tile);
                case 15:
                    return new CustomiserGui(player, (TileSkyboxCustomiser) tile);
                case 16:
                    return new GuiMatrixOfConstruction(player, (MatrixOfConstructionTile) tile);
                case 17:
                    return new MatrixOfDestructionGui(player, (MatrixOfDestructionTile) tile);
                case 18:
                    return new HolographicTextGui(player, (HolographicTextTile) tile);
                case 19:
                    return new ChunkloaderGui(player, (ChunkloaderTile) tile);
                case 20:
                    return new FurnaceScreen(player, (OneFurnaceTile) tile);
                case 21:
                    return new NexusGui(player, (BankTileEntity) tile);
                case 22:
                    return new PulverizerGui(player, (PulverizerTile) tile);
                case 23:
                    return new AnimaNexusGui(player, (AnimaNexusTile) tile);
                case 24:
                    return new PortalGui(player, (PortalTileEntity) tile);
                case 25:
                    return new WitherFarmGui(player, (WitherSpawnerTile) tile);
                case 26:
                    return new DiffersonBeaconGui(player, (BeaconTile) tile);
                case 27:
                    return new GuiMercenaries(player, (MercenaryBankTileEntity) tile);
            }
        }

        // Same fallthrough as the server side: an unknown id or an empty position gives null.
        return null;
    }
}
