package su.selleria.borealisexpansion.shops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.prototype.warps.api.WarpView;
import com.prototype.warps.api.WarpsApi;
import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.tradeindex.api.TradeBlockReport;
import su.selleria.tradeindex.api.TradeBlockTile;
import unnamed.BlockFilter;
import unnamed.CursorPair;
import unnamed.FavoriteListAction;
import unnamed.FavouriteRecentStore;
import unnamed.FavouriteTraderSet;
import unnamed.Feedback;
import unnamed.IgnoreSet;
import unnamed.IgnoredPairSet;
import unnamed.ItemKey2;
import unnamed.KeyPairMessage;
import unnamed.Listing;
import unnamed.MarketPrefs;
import unnamed.PacketHandler;
import unnamed.PayloadMessage;
import unnamed.ShopNetworkClient;
import unnamed.ShopSearch;
import unnamed.ShopsWorldDataAccess;
import unnamed.TradeClientHandler;
import unnamed.TradeRequest;
import unnamed.TradeStrings;
import unnamed.WarpResultMessage;

class ShopIndexServiceTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static World world;
    static EntityPlayerMP alice;
    static EntityPlayerMP bob;
    static final ItemKey2 DIAMOND = new ItemKey2("minecraft:diamond", 0);
    static final ItemKey2 EMERALD = new ItemKey2("minecraft:emerald", 0);
    static final BlockPos SELLER = new BlockPos(10, 64, 10);
    static final BlockPos BUYER = new BlockPos(20, 64, 20);

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        Files.write(new File(gameDir, "config/borealisexpansion/shops.json").toPath(),
                "{\"exploreSampleSize\": 1, \"_comment_exploreSampleSize\": \"one shop\"}".getBytes(StandardCharsets.UTF_8));
        host.startServer();
        world = host.server.func_71218_a(0);
        installWarps(new WarpView("market", 0, 12, 70, 12, true), new WarpView("hidden", 0, 14, 70, 14, false),
                new WarpView("secret", 0, -300, 70, -300, false));
        alice = host.join("Alice");
        bob = host.join("Bob");
        place(SELLER, "Alice", 0L, trade(Items.field_151045_i, 1, Items.field_151166_bC, 8));
        place(BUYER, "Carol", 0L, trade(Items.field_151166_bC, 9, Items.field_151045_i, 1));
    }

    static void installWarps(WarpView... views) throws Exception {
        WarpsApi api = new WarpsApi();
        Field warps = WarpsApi.class.getDeclaredField("warps");
        warps.setAccessible(true);
        @SuppressWarnings("unchecked") Map<String, WarpView> map = (Map<String, WarpView>) warps.get(api);
        for (WarpView view : views) map.put(view.getName(), view);
        Field instance = WarpsApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, api);
    }

    /** Places a trade block in a chunk not loaded yet, then loads that chunk. */
    static void place(BlockPos pos, String owner, long unavailableUntil, TradeBlockTile.Trade... trades) {
        TradeBlockReport report = new TradeBlockReport("tradeindex", owner, UUID.nameUUIDFromBytes(owner.getBytes()), 3, unavailableUntil, System.currentTimeMillis());
        world.func_175690_a(pos, new TradeBlockTile(report, Arrays.asList(trades)));
        world.func_72863_F().func_186025_d(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    static TradeBlockTile.Trade trade(Item sells, int sellCount, Item buys, int buyCount) {
        return new TradeBlockTile.Trade(new ItemStack(sells, sellCount), new ItemStack(buys, buyCount));
    }

    static ShopsWorldData index() {
        return ShopsWorldDataAccess.Companion.worldData(host.server);
    }

    @Test
    void queryAnswersTheSellersAndBuyersOfAnItem() {
        TradeClientHandler.INSTANCE.startTrade(DIAMOND, TradeRequest.Empty.INSTANCE);
        List<Listing> sellers = TradeClientHandler.INSTANCE.getOffersOut();
        List<Listing> buyers = TradeClientHandler.INSTANCE.getOffersIn();
        assertEquals(1, sellers.size());
        assertEquals("Alice", sellers.get(0).getOwnerName());
        assertEquals("market", sellers.get(0).getWarpName());
        assertEquals(1, buyers.size());
        assertEquals("Carol", buyers.get(0).getOwnerName());
    }

    @Test
    void totalsArriveInPagesAndBecomeItemCounts() {
        TradeClientHandler.INSTANCE.commit();
        assertTrue(TradeClientHandler.INSTANCE.getItemCounts$borealisexpansion().isReady());
        assertEquals(1, TradeClientHandler.INSTANCE.getItemCounts$borealisexpansion().countOf(DIAMOND));
        assertEquals(1, TradeClientHandler.INSTANCE.getItemCounts$borealisexpansion().progressOf(DIAMOND));
        assertEquals(1, TradeClientHandler.INSTANCE.getItemCounts$borealisexpansion().countOf(EMERALD));
    }

    @Test
    void exploreSampleReachesTheClientSizedByTheShopSettingsFile() {
        TradeClientHandler.INSTANCE.requestExplore();
        assertFalse(TradeClientHandler.INSTANCE.isItemsLoaded());
        assertEquals(1, TradeClientHandler.INSTANCE.getPendingItems().size());
    }

    @Test
    void teleportMovesThePlayerToTheShopWarpOrRefusesAStaleOne() {
        Listing seller = new Listing(0, SELLER.func_177986_g(), "Alice", "market", 3, 0, 0, Collections.emptyList());
        TradeClientHandler.INSTANCE.requestTeleport(seller);
        assertEquals(12.5, bob.field_70165_t);
        assertEquals(70.0, bob.field_70163_u);
        assertEquals(Feedback.None.INSTANCE, TradeClientHandler.INSTANCE.getFeedback());

        Listing stale = new Listing(0, SELLER.func_177986_g(), "Alice", "elsewhere", 3, 0, 0, Collections.emptyList());
        TradeClientHandler.INSTANCE.requestTeleport(stale);
        assertEquals(TradeStrings.INSTANCE.teleportMessage(WarpResultMessage.Result.REFUSED_STALE),
                ((Feedback.Message) TradeClientHandler.INSTANCE.getFeedback()).getMessageKey());
    }

    @Test
    void closedShopsShopsWithoutAPublicWarpAndOtherPairsAreLeftOut() {
        BlockPos closed = new BlockPos(40, 64, 40);
        BlockPos privateOnly = new BlockPos(-300, 64, -300);
        ItemKey2 gold = new ItemKey2("minecraft:gold_ingot", 0);
        place(closed, "Frank", System.currentTimeMillis() + 60_000L, trade(Items.field_151043_k, 1, Items.field_151166_bC, 1));
        place(privateOnly, "Gina", 0L, trade(Items.field_151043_k, 1, Items.field_151166_bC, 2));
        TradeClientHandler.INSTANCE.startTrade(gold, TradeRequest.Empty.INSTANCE);
        assertTrue(TradeClientHandler.INSTANCE.getOffersOut().isEmpty());

        TradeClientHandler.INSTANCE.requestTeleport(new Listing(0, closed.func_177986_g(), "Frank", "market", 3, 0, 0, Collections.emptyList()));
        assertEquals(TradeStrings.INSTANCE.teleportMessage(WarpResultMessage.Result.UNAVAILABLE),
                ((Feedback.Message) TradeClientHandler.INSTANCE.getFeedback()).getMessageKey());

        TradeClientHandler.INSTANCE.startTrade(DIAMOND, TradeRequest.Empty.INSTANCE);
        PacketHandler.network.sendToServer(KeyPairMessage.ofPair(DIAMOND, gold));
        assertTrue(TradeClientHandler.INSTANCE.getOffersOut().isEmpty());
        PacketHandler.network.sendToServer(KeyPairMessage.ofPair(DIAMOND, EMERALD));
        assertEquals("Alice", TradeClientHandler.INSTANCE.getOffersOut().get(0).getOwnerName());
    }

    @Test
    void aChunkLoadReportsItsTradeBlocksAndPrunesTheShopsNoLongerThereAndTheIndexIsSaved() {
        BlockPos gone = new BlockPos(500, 64, 500);
        BlockPos kept = new BlockPos(505, 64, 505);
        index().put(new ShopRecord(new ShopRef(0, gone.func_177986_g())));
        place(kept, "Erin", 0L, trade(Items.field_151045_i, 1, Items.field_151166_bC, 3));
        assertNotNull(index().record(new ShopRef(0, gone.func_177986_g())));
        host.tick(25);
        assertNull(index().record(new ShopRef(0, gone.func_177986_g())));
        assertNotNull(index().record(new ShopRef(0, kept.func_177986_g())));

        ShopsWorldData loaded = new ShopsWorldData();
        loaded.func_76184_a(index().func_189551_b(new NBTTagCompound()));
        loaded.afterLoad();
        ShopRecord record = loaded.record(new ShopRef(0, kept.func_177986_g()));
        assertEquals("Erin", record.getOwnerName());
        assertEquals(Collections.singletonList(new TradeRecord(DIAMOND, 1, EMERALD, 3)), record.getTrades());
        assertEquals(1, loaded.refsIn(0).stream().filter(r -> r.getPos() == kept.func_177986_g()).count());
    }

    @Test
    void prefsEditIsStoredPerPlayerSyncedAtLoginAndClearedAtDisconnect() {
        PacketHandler.network.sendToServer(PayloadMessage.createText(FavoriteListAction.FAV_ADD, "Alice"));
        UUID bobId = bob.func_110124_au();
        assertEquals(Collections.singletonList("Alice"), ShopPrefsData.Companion.of(host.server).prefsOf(bobId).getFavouriteTraders());
        assertTrue(ShopPrefsData.Companion.of(host.server).prefsOf(alice.func_110124_au()).getFavouriteTraders().isEmpty());

        host.join("Bob");
        assertTrue(ShopNetworkClient.INSTANCE.isConnected());
        assertTrue(FavouriteTraderSet.DEFAULT.contains("Alice"));

        ShopNetworkClient.onDisconnect(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        assertFalse(ShopNetworkClient.INSTANCE.isConnected());
        assertFalse(FavouriteTraderSet.DEFAULT.contains("Alice"));
    }

    @Test
    void prefsEditsAreCheckedCappedAndSurviveTheLoginSync() {
        host.join("Bob");
        ShopSearch search = ShopSearch.Companion.fromPlayerInput(new ItemStack(Items.field_151045_i), BlockFilter.Any.INSTANCE);
        FavouriteRecentStore.shopStore.addFavourite(search);
        ShopNetworkClient.INSTANCE.setIgnoredPair(new CursorPair(DIAMOND, EMERALD), true);
        for (int i = 0; i < 51; i++) PacketHandler.network.sendToServer(PayloadMessage.createText(FavoriteListAction.IGNORE_ADD, "warp" + i));
        PacketHandler.network.sendToServer(PayloadMessage.createText(FavoriteListAction.IGNORE_OWNER_ADD, ""));
        PacketHandler.network.sendToServer(PayloadMessage.createText(FavoriteListAction.IGNORE_OWNER_ADD, "x".repeat(65)));
        PacketHandler.network.sendToServer(PayloadMessage.createText(FavoriteListAction.IGNORE_REMOVE, "warp0"));

        MarketPrefs stored = ShopPrefsData.Companion.of(host.server).prefsOf(bob.func_110124_au());
        assertEquals(49, stored.getIgnoredWarps().size());
        assertFalse(stored.getIgnoredWarps().contains("warp0"));
        assertTrue(stored.getIgnoredOwners().isEmpty());

        ShopNetworkClient.onDisconnect(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        host.join("Bob");
        assertEquals(Collections.singletonList(search), FavouriteRecentStore.shopStore.getFavourites());
        assertTrue(IgnoredPairSet.DEFAULT.contains(DIAMOND, EMERALD));
        assertTrue(IgnoreSet.DEFAULT.contains("warp49"));
        assertFalse(IgnoreSet.DEFAULT.contains("warp50"));
    }

    @Test
    void aNewConnectionClearsTheTradingBlocksPage() {
        TradeClientHandler.INSTANCE.startTrade(DIAMOND, TradeRequest.Empty.INSTANCE);
        TradeClientHandler.INSTANCE.commit();
        assertFalse(TradeClientHandler.INSTANCE.getOffersOut().isEmpty());
        TradeClientHandler.onClientConnected(new FMLNetworkEvent.ClientConnectedToServerEvent());
        assertNull(TradeClientHandler.INSTANCE.getCurrentKey());
        assertTrue(TradeClientHandler.INSTANCE.getOffersOut().isEmpty());
        assertFalse(TradeClientHandler.INSTANCE.getItemCounts$borealisexpansion().isReady());
    }
}
