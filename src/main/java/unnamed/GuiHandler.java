package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class GuiHandler implements IGuiHandler {

    public static final int MAX_GUI_ID = 27;

    @Override
    public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
        if (id == 7) {
            return new PortableContainer(player);
        }

        final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));

        if (tileEntity != null) {
            switch (id) {
                case 0:
                    return new ExpansionContainer(player, (TileMixer) tileEntity);
                case 1:
                    return new Machine1Container(player, (Machine1Tile) tileEntity);
                case 2:
                    return new DrillContainer(player, (DrillTile) tileEntity);
                case 3:
                    return new Machine3Container(player, (Machine3Tile) tileEntity);
                case 4:
                    return new Machine4Container(player, (Machine4Tile) tileEntity);
                case 5:
                    return new Machine5Container(player, (Machine5Tile) tileEntity);
                case 6:
                    return new Machine6Container(player, (Machine6Tile) tileEntity);
                case 8:
                    return new EnergyContainer(player, (TileEnergyFiller) tileEntity);
                case 9:
                    return new WitherSpawnerContainer(player, (TileWitherSpawner) tileEntity);
                case 10:
                    return new Machine10Container(player, (Machine10Tile) tileEntity);
                case 11:
                    return new Machine11Container(player, (Machine11Tile) tileEntity);
                case 12:
                    return new Machine12Container(player, (Machine12Tile) tileEntity);
                case 13:
                    return new AutoSieveContainer(player, (TileAutoSieve) tileEntity);
                case 14:
                    return new Machine14Container(player, (Machine14Tile) tileEntity);
                case 15:
                    return new CustomiserContainer(player, (CustomiserTile) tileEntity);
                case 16:
                    return new Machine16Container(player, (Machine16Tile) tileEntity);
                case 17:
                    return new MatrixOfDestructionContainer(player, (MatrixOfDestructionTile) tileEntity);
                case 18:
                    return new HolographicTextContainer(player, (HolographicTextTile) tileEntity);
                case 19:
                    return new ChunkloaderContainer(player, (ChunkloaderTile) tileEntity);
                case 20:
                    return new Machine20Container(player, (Machine20Tile) tileEntity);
                case 21:
                    return new UpgradeContainer(player, (BankTileEntity) tileEntity);
                case 22:
                    return new Machine22Container(player, (Machine22Tile) tileEntity);
                case 23:
                    return new NexusContainer(player, (AnimaNexusTile) tileEntity);
                case 24:
                    return new PortalContainer(player, (PortalTileEntity) tileEntity);
                case 25:
                    return new WitherFarmContainer(player, (WitherSpawnerTile) tileEntity);
                case 26:
                    return new Machine26Container(player, (Machine26Tile) tileEntity);
                case 27:
                    return new MercenaryBankContainer(player, (MercenaryBankTileEntity) tileEntity);
            }
        }

        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == 7) {
            return new PortableGui(player, new PortableContainer(player));
        }

        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));

        if (tile != null) {
            switch (id) {
                case 0:
                    return new MixerGui(player, (TileMixer) tile);
                case 1:
                    return new Machine1Gui(player, (Machine1Tile) tile);
                case 2:
                    return new DrillGui(player, (DrillTile) tile);
                case 3:
                    return new Machine3Gui(player, (Machine3Tile) tile);
                case 4:
                    return new Machine4Gui(player, (Machine4Tile) tile);
                case 5:
                    return new Machine5Gui(player, (Machine5Tile) tile);
                case 6:
                    return new Machine6Gui(player, (Machine6Tile) tile);
                case 8:
                    return new EnergyGui(player, (TileEnergyFiller) tile);
                case 9:
                    return new WitherSpawnerGui(player, (TileWitherSpawner) tile);
                case 10:
                    return new Machine10Gui(player, (Machine10Tile) tile);
                case 11:
                    return new Machine11Gui(player, (Machine11Tile) tile);
                case 12:
                    return new Machine12Gui(player, (Machine12Tile) tile);
                case 13:
                    return new Machine13Gui(player, (Machine13Tile) tile);
                case 14:
                    return new Machine14Gui(player, (Machine14Tile) tile);
                case 15:
                    return new CustomiserGui(player, (CustomiserTile) tile);
                case 16:
                    return new Machine16Gui(player, (Machine16Tile) tile);
                case 17:
                    return new MatrixOfDestructionGui(player, (MatrixOfDestructionTile) tile);
                case 18:
                    return new HolographicTextGui(player, (HolographicTextTile) tile);
                case 19:
                    return new ChunkloaderGui(player, (ChunkloaderTile) tile);
                case 20:
                    return new Machine20Gui(player, (Machine20Tile) tile);
                case 21:
                    return new NexusGui(player, (BankTileEntity) tile);
                case 22:
                    return new Machine22Gui(player, (Machine22Tile) tile);
                case 23:
                    return new AnimaNexusGui(player, (AnimaNexusTile) tile);
                case 24:
                    return new PortalGui(player, (PortalTileEntity) tile);
                case 25:
                    return new WitherFarmGui(player, (WitherSpawnerTile) tile);
                case 26:
                    return new Machine26Gui(player, (Machine26Tile) tile);
                case 27:
                    return new MercenaryBankGui(player, (MercenaryBankTileEntity) tile);
            }
        }

        return null;
    }
}
