package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import host.ModHost;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import galaxyspace.core.prefab.items.rockets.ItemTier4Rocket;
import micdoodle8.mods.galacticraft.core.items.ItemTier1Rocket;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreClientJobsTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static World world;
    static EntityPlayerMP player;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(), ("borealisexpansion:differson_beacon=true\n"
                + "borealisexpansion:mercenaries=true\nborealisexpansion:better_trading=true\n").getBytes(StandardCharsets.UTF_8));
        Loader.setModLoaded("galacticraftcore");
        Loader.setModLoaded("galaxyspace");
        host = ModHost.load(ModHost.MOD_CLASS, Side.CLIENT, gameDir);
        host.startServer();
        world = host.server.func_71218_a(0);
        player = host.join("Steve");
    }

    static TileEntity place(Block block, BlockPos pos) {
        world.func_175656_a(pos, block.func_176223_P());
        block.func_180633_a(world, pos, world.func_180495_p(pos), player, new ItemStack(block));
        return world.func_175625_s(pos);
    }

    @Test
    void placedMachinesGetTheRenderersTheClientProxyBinds() {
        TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.field_147556_a;
        Map<Block, Class<?>> expected = new HashMap<>();
        expected.put(ModBlocks.darkMatterBlock, DrillTileRenderer.class);
        expected.put(ModBlocks.darkConsole, HolographicTextRenderer.class);
        expected.put(ModBlocks.darkRelay, ChunkloaderBeamRenderer.class);
        expected.put(ModBlocks.darkLeaves, ColoredMatrixRenderer.class);
        expected.put(ModBlocks.darkEnergyBlock, PortalTileRenderer.class);
        expected.put(ModBlocks.darkPower, MachineTileRenderer.class);
        expected.put(ModBlocks.darkTrade, RotatableTileRenderer.class);
        expected.put(ModBlocks.darkSpecial, MercenaryBankRenderer.class);
        expected.put(ModBlocks.darkAuction, AuctionRenderer.class);
        expected.put(ModBlocks.enderMatterBlock, ParticleCollectorBeaconRenderer.class);
        int x = 200;
        for (Map.Entry<Block, Class<?>> e : expected.entrySet()) {
            TileEntity tile = place(e.getKey(), new BlockPos(x += 12, 70, 200));
            assertNotNull(tile, e.getKey().getRegistryName().toString());
            assertInstanceOf(e.getValue(), dispatcher.func_147547_b(tile), tile.getClass().getSimpleName());
        }
    }

    @Test
    void wailaPluginRegistersItsProvidersAndDescribesAPortalAndATerminalOnce() {
        Map<Class<?>, List<IWailaDataProvider>> bodies = new HashMap<>();
        Map<Class<?>, List<IWailaDataProvider>> nbts = new HashMap<>();
        new WailaIntegration().register(new IWailaRegistrar() {
            public void registerBodyProvider(IWailaDataProvider p, Class<?> c) { bodies.computeIfAbsent(c, k -> new ArrayList<>()).add(p); }
            public void registerNBTProvider(IWailaDataProvider p, Class<?> c) { nbts.computeIfAbsent(c, k -> new ArrayList<>()).add(p); }
        });
        assertEquals(bodies.keySet(), nbts.keySet());
        assertEquals(Set.of(CapabilityTileInterface.class), bodies.keySet());

        TileEntity portal = place(ModBlocks.darkEnergyBlock, new BlockPos(300, 70, 300));
        NBTTagCompound data = portal.func_189515_b(new NBTTagCompound());
        IWailaDataAccessor accessor = () -> data;
        List<String> lines = new ArrayList<>();
        bodies.forEach((c, ps) -> { if (c.isInstance(portal)) ps.forEach(p -> p.getWailaBody(ItemStack.field_190927_a, lines, accessor, null)); });
        assertEquals(List.of(I18n.func_135052_a("waila.borealisexpansion.map_portal.inactive")), lines);

        MultiblockTileEntity terminal = (MultiblockTileEntity) place(ModBlocks.darkTrade, new BlockPos(320, 70, 300));
        assertTrue(terminal.isFormed());
        NBTTagCompound terminalData = terminal.func_189515_b(new NBTTagCompound());
        lines.clear();
        bodies.forEach((c, ps) -> { if (c.isInstance(terminal)) ps.forEach(p -> p.getWailaBody(ItemStack.field_190927_a, lines, () -> terminalData, null)); });
        assertEquals(List.of(I18n.func_135052_a("waila.borealisexpansion.market.working_no_me")), lines);
    }

    @Test
    void aPortalOnTheIntegratedServerKeepsItsStoredItemsOverAReload() {
        PortalTileEntity portal = (PortalTileEntity) place(ModBlocks.darkEnergyBlock, new BlockPos(340, 70, 300));
        portal.getStorage().setStackInSlot(0, new ItemStack(Items.field_151045_i, 2));
        PortalTileEntity loaded = new PortalTileEntity();
        loaded.func_145839_a(portal.func_189515_b(new NBTTagCompound()));
        assertEquals(2, loaded.getStorage().getStackInSlot(0).func_190916_E());
    }

    @Test
    void disconnectingClearsTheChunkloaderChargeAndTheListingsTheServerSent() {
        ItemKey2 coal = new ItemKey2("minecraft:coal", 0);
        PacketHandler.network.sendTo(new ListingSyncMessage(coal, List.of(new ListingRow(9L, coal, 64L, new ItemKey2("minecraft:emerald", 0), 4L, 64L, 0L))), player);
        assertEquals(1, ClientListingCache.getInstance().listingsFor(coal).size());
        PacketHandler.network.sendTo(new ChargeMessage(7), player);
        assertTrue(ChunkloaderActivation.isActive());
        assertEquals(7, ChunkloaderActivation.getValue());
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        assertFalse(ChunkloaderActivation.isActive());
        assertEquals(0, ChunkloaderActivation.getValue());
        assertTrue(ClientListingCache.getInstance().listingsFor(coal).isEmpty());
    }

    @Test
    void theFollowerLayerReadsEachPlayersBenefitData() {
        Capability<BenefitCapability.BenefitData> benefit = FollowerLayer.followerHolder.getCapability();
        assertNotNull(benefit);
        assertInstanceOf(BenefitCapability.BenefitData.class, player.getCapability(benefit, null));
    }

    @Test
    void rocketsSendThePlayerToTheStationBlock() {
        for (net.minecraft.item.Item rocket : List.of(new ItemTier1Rocket(), new ItemTier4Rocket())) {
            List<String> tooltip = new ArrayList<>(List.of("Rocket"));
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(rocket), player, tooltip));
            assertEquals(List.of("Rocket", "Use the World Travel Station to travel to other worlds."), tooltip);
        }

        List<ITextComponent> chat = new ArrayList<>();
        WorldClient client = new WorldClient(null, world.func_72912_H(), new WorldProvider(), world.field_72984_F);
        EntityPlayerSP local = new EntityPlayerSP(Minecraft.func_71410_x(), client, new GameProfile(UUID.randomUUID(), "Alex")) {
            @Override
            public void func_145747_a(ITextComponent component) { chat.add(component); }
        };
        for (net.minecraft.entity.player.EntityPlayer who : List.of(player, local)) {
            PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(who, new EntityTieredRocket(who.field_70170_p) { });
            assertTrue(MinecraftForge.EVENT_BUS.post(event));
            assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
        }
        PlayerInteractEvent.EntityInteractSpecific other = new PlayerInteractEvent.EntityInteractSpecific(local, new Entity(client) { });
        assertFalse(MinecraftForge.EVENT_BUS.post(other));
        assertEquals(1, chat.size());
        TextComponentTranslation line = (TextComponentTranslation) chat.get(0);
        assertEquals("chat.borealisexpansion.rocket.text", line.func_150268_i());
        assertEquals("§eWorld Travel Station", line.func_150271_j()[0]);
    }
}
