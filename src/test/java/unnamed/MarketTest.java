package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.OperationResult;
import gg.borealis.megaserver.api.market.MarketApi;
import gg.borealis.megaserver.api.market.MarketHello;
import host.ModHost;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.market.MarketService;
import su.selleria.borealisexpansion.market.inworld.MarketWorldData;

class MarketTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP steve;
    static HttpServer moneyApi;
    static final List<String> charged = Collections.synchronizedList(new ArrayList<>());
    static volatile int moneyAnswer = 200;

    @BeforeAll
    static void start() throws Exception {
        moneyApi = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        moneyApi.createContext("/", exchange -> {
            charged.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"success\":true,\"balance\":95}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(moneyAnswer, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        moneyApi.start();
        File config = new File(gameDir, "config/borealisexpansion/market.json");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "{\"moneyMode\":\"API\",\"moneyApiBaseUrl\":\"http://127.0.0.1:"
                + moneyApi.getAddress().getPort() + "/api\",\"moneyApiToken\":\"secret\",\"createCooldownMs\":0,\"collectCooldownMs\":0}");
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        steve = host.join("Steve");
    }

    @AfterAll
    static void stop() {
        moneyApi.stop(0);
    }

    private static void assertChipRejected(MarketOperation action, String key) {
        TaskTrigger.Rejected answer = assertInstanceOf(TaskTrigger.Rejected.class, ChipTradingClient.INSTANCE.getTrigger());
        assertEquals(action, answer.getAction());
        assertEquals(key, answer.getErrorKey());
        assertNull(ChipTradingClient.INSTANCE.getProgress());
    }

    private static void assertBulkRefused(MarketOperation action, String text) {
        TradeOutcome.Refund answer = assertInstanceOf(TradeOutcome.Refund.class, SessionHolder.INSTANCE.getCurrent().getSelection());
        assertEquals(action, answer.getAccount());
        assertEquals(text, answer.getNote());
        assertNull(SessionHolder.INSTANCE.getCurrent().getPendingAction());
    }

    /** Waits for the server's answer to the page's pending request (the money API answers off the server thread). */
    private static void await(TradeHost trade) throws InterruptedException {
        for (int i = 0; i < 500 && trade.getPendingAction() != null; i++) Thread.sleep(10);
        assertNull(trade.getPendingAction());
    }

    private static int count(EntityPlayerMP player, net.minecraft.item.Item item) {
        int total = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == item) total += stack.func_190916_E();
        return total;
    }

    private static <T> T answer(Class<T> type, MarketOperation action) {
        TradeHost trade = SessionHolder.INSTANCE.getCurrent();
        T answer = assertInstanceOf(type, trade.getSelection());
        if (answer instanceof TradeOutcome.Transfer transfer) assertEquals(action, transfer.getAccount());
        return answer;
    }

    @Test
    void bulkMarketOnTheInWorldLedgerFromListingToCollect() throws Exception {
        ItemKey2 gold = new ItemKey2("minecraft:gold_ingot", 0);
        ItemKey2 diamond = new ItemKey2("minecraft:diamond", 0);
        TradeHost trade = SessionHolder.INSTANCE.getCurrent();
        EntityPlayerMP alex = host.join("Alex");
        try {
            NetworkRegistry.INSTANCE.connectClient(steve);
            steve.field_71071_by.func_70441_a(new ItemStack(Items.field_151043_k, 64));
            steve.field_71071_by.func_70441_a(new ItemStack(Items.field_151043_k, 30));
            trade.createListing(gold, 64L, diamond, 8L);
            await(trade);
            TradeOutcome.Transfer listed = answer(TradeOutcome.Transfer.class, MarketOperation.CREATE);
            assertEquals(5L, listed.getPrice());
            assertTrue(charged.get(0).startsWith("/api/player/" + steve.func_110124_au() + "/consume "));
            assertTrue(charged.get(0).contains("amount=5&"));
            trade.createListing(gold, 30L, diamond, 5L);
            await(trade);
            assertEquals(0, count(steve, Items.field_151043_k));

            NetworkRegistry.INSTANCE.connectClient(alex);
            alex.field_71071_by.func_70441_a(new ItemStack(Items.field_151045_i, 20));
            trade.requestExplore();
            assertFalse(trade.getExplorePending());
            assertEquals(List.of(gold), trade.getBuyOffers().stream().map(PriceEntry::getGive).toList());
            trade.setBrowseKey(gold);
            List<PriceEntry> offers = trade.snapshotOffers();
            PriceEntry pair = offers.stream().filter(e -> e.getGive().equals(gold) && e.getWant().equals(diamond)).findFirst().orElseThrow();
            assertEquals(List.of(64L, 30L), pair.getOrders().stream().map(ListingQuota::getCapacity).toList());
            OrderDialog dialog = new OrderDialog(pair.getBest());
            OrderBook book = dialog.matches(offers);
            BookFill.Fill part = BookFill.INSTANCE.planFill(book, 4L, 0L).planOrNull();
            BookFill.Fill stale = BookFill.INSTANCE.planFill(book, 6L, 0L).planOrNull();

            trade.buy(dialog.getOrderId(), gold, diamond, part.getQuantity(), part.getCost());
            TradeOutcome.Transfer bought = answer(TradeOutcome.Transfer.class, MarketOperation.BUY);
            assertEquals(32L, bought.getPrice());
            assertEquals(ItemSource.CLAIMED, bought.getFeeKind());
            assertEquals(32L, trade.snapshotOffers().get(0).getBest().getRemaining());
            trade.settleAll();
            assertEquals(32L, answer(TradeOutcome.Transfer.class, MarketOperation.COLLECT).getPrice());
            assertEquals(32, count(alex, Items.field_151043_k));
            assertEquals(16, count(alex, Items.field_151045_i));

            trade.buy(dialog.getOrderId(), gold, diamond, stale.getQuantity(), stale.getCost());
            TradeOutcome.Exchange requote = answer(TradeOutcome.Exchange.class, MarketOperation.BUY);
            assertEquals(4L, requote.getReceive());
            assertEquals(32L, requote.getPay());
            trade.buy(dialog.getOrderId(), gold, diamond, 20L, 160L);
            assertBulkRefused(MarketOperation.BUY, BulkTradingText.buyErrorCount);
            trade.cancelListing(dialog.getOrderId());
            assertBulkRefused(MarketOperation.CANCEL, BulkTradingText.errorNotOwner);
            assertEquals(16, count(alex, Items.field_151045_i));

            NetworkRegistry.INSTANCE.connectClient(steve);
            MapStorage storage = host.server.func_71218_a(0).func_175693_T();
            NBTTagCompound saved = storage.func_75742_a(MarketWorldData.class, "borealisexpansion_market").func_189551_b(new NBTTagCompound());
            MarketWorldData reloaded = new MarketWorldData("borealisexpansion_market");
            reloaded.func_76184_a(saved);
            storage.func_75745_a("borealisexpansion_market", reloaded);
            MarketService.INSTANCE.start(host.server);

            trade.requestLog();
            assertEquals(List.of(32L, 30L), trade.getOwnedListings().stream().map(o -> o.getOrder().getRemaining()).toList());
            assertEquals(1, trade.getLogCount());
            assertEquals(diamond, trade.getClaims().get(0).getItem());
            assertEquals(4L, trade.getClaims().get(0).getCount());
            assertEquals(32L, trade.getLog().get(0).getSoldCount());
            trade.settleAll();
            assertEquals(4, count(steve, Items.field_151045_i));
            assertTrue(trade.getClaims().isEmpty());
            trade.cancelListing(dialog.getOrderId());
            assertEquals(32L, answer(TradeOutcome.Transfer.class, MarketOperation.CANCEL).getPrice());
            assertEquals(32, count(steve, Items.field_151043_k));
            assertEquals(List.of(30L), trade.getOwnedListings().stream().map(o -> o.getOrder().getCapacity()).toList());
        } finally {
            trade.setBrowseKey(null);
            NetworkRegistry.INSTANCE.connectClient(steve);
        }
    }

    @Test
    void aListingTheMarketRefusesLeavesTheItemsWithTheSellerAndTheFormShowsWhyAndWhatAListingCosts() throws Exception {
        ItemKey2 iron = new ItemKey2("minecraft:iron_ingot", 0);
        ItemKey2 emerald = new ItemKey2("minecraft:emerald", 0);
        TradeHost trade = SessionHolder.INSTANCE.getCurrent();
        steve.field_71071_by.func_70441_a(new ItemStack(Items.field_151042_j, 11));
        trade.createListing(iron, 10L, iron, 2L);
        assertBulkRefused(MarketOperation.CREATE, BulkTradingText.createErrorSame);
        trade.createListing(iron, 0L, emerald, 2L);
        assertBulkRefused(MarketOperation.CREATE, BulkTradingText.createErrorCount);
        trade.createListing(iron, 12L, emerald, 2L);
        assertBulkRefused(MarketOperation.CREATE, BulkTradingText.createErrorNotEnoughItems);
        trade.createListing(iron, 1L, emerald, 1L);
        await(trade);
        trade.requestLog();
        trade.cancelListing(trade.getOwnedListings().stream().filter(o -> o.getOrder().getItem().equals(iron)).findFirst().orElseThrow().getOrder().getRank());
        ClientScreensTest.openBulkPage();
        moneyAnswer = 402;
        try {
            ClientScreensTest.click(ClientScreensTest.button("New offer"));
            long next = MarketService.INSTANCE.getBackend().nextCommission(steve.func_110124_au());
            assertTrue(ClientScreensTest.texts().containsAll(List.of("Next offer commission: " + next, "Balance: 95")));
            trade.createListing(iron, 10L, emerald, 2L);
            for (int i = 0; i < 500 && !ClientScreensTest.texts().contains("You do not have enough money."); i++) Thread.sleep(10);
            assertTrue(ClientScreensTest.texts().containsAll(List.of("You give", "You do not have enough money.")));
        } finally {
            moneyAnswer = 200;
            Minecraft.func_71410_x().func_147108_a(null);
        }
        assertEquals(11, count(steve, Items.field_151042_j));
        trade.setBrowseKey(iron);
        try {
            assertTrue(trade.snapshotOffers().stream().noneMatch(e -> e.getGive().equals(iron)));
        } finally {
            trade.setBrowseKey(null);
        }
    }

    @Test
    void bulkCancelOfAListingThatIsNotThereIsRefused() {
        SessionHolder.INSTANCE.getCurrent().cancelListing(4242L);
        assertBulkRefused(MarketOperation.CANCEL, BulkTradingText.errorNoSuchListing);
    }

    @Test
    void anOfferThatWantsMorePerLotThanItGivesIsBought() throws Exception {
        TradeHost trade = SessionHolder.INSTANCE.getCurrent();
        ItemKey2 plates = new ItemKey2("minecraft:quartz", 0);
        ItemKey2 crystals = new ItemKey2("minecraft:prismarine_crystals", 0);
        steve.field_71071_by.func_70441_a(new ItemStack(Items.field_151128_bU, 3));
        trade.createListing(plates, 3L, crystals, 64L);
        await(trade);
        EntityPlayerMP cid = host.join("Cid");
        try {
            cid.field_71071_by.func_70441_a(new ItemStack(Items.field_179563_cD, 64));
            trade.setBrowseKey(plates);
            List<PriceEntry> offers = trade.snapshotOffers();
            OrderDialog dialog = new OrderDialog(offers.stream().filter(e -> e.getGive().equals(plates)).findFirst().orElseThrow().getBest());
            BookFill.Fill lot = BookFill.INSTANCE.planFill(dialog.matches(offers), 64L, 0L).planOrNull();
            trade.buy(dialog.getOrderId(), plates, crystals, lot.getQuantity(), lot.getCost());
            assertEquals(3L, answer(TradeOutcome.Transfer.class, MarketOperation.BUY).getPrice());
            trade.settleAll();
            assertEquals(3, count(cid, Items.field_151128_bU));
            assertEquals(0, count(cid, Items.field_179563_cD));
        } finally {
            trade.setBrowseKey(null);
            NetworkRegistry.INSTANCE.connectClient(steve);
            trade.settleAll();
        }
    }

    @Test
    void bulkListingsAndTradeAnswersFromTheServerReachTheBulkTab() throws Exception {
        ItemKey2 gold = new ItemKey2("minecraft:gold_ingot", 0);
        ItemKey2 iron = new ItemKey2("minecraft:iron_ingot", 0);
        ItemKey2 diamond = new ItemKey2("minecraft:diamond", 0);
        PacketHandler.network.sendTo(new ListingsMessage(List.of(
                new ListingRow(1L, gold, 64L, diamond, 8L, 40L, 0L),
                new ListingRow(2L, gold, 30L, diamond, 5L, 30L, 1L),
                new ListingRow(3L, iron, 10L, diamond, 2L, 10L, 0L))), steve);

        TradeHost trade = SessionHolder.INSTANCE.getCurrent();
        List<PriceEntry> offers = trade.snapshotOffers();
        assertEquals(2, offers.size());
        assertEquals(gold, offers.get(0).getGive());
        assertEquals(diamond, offers.get(0).getWant());
        assertEquals(List.of(1L, 2L), offers.get(0).getOrders().stream().map(ListingQuota::getRank).toList());
        assertEquals(40L, offers.get(0).getOrders().get(0).getRemaining());
        assertEquals(8L, offers.get(0).getOrders().get(0).getLevel());

        int[] told = new int[1];
        AutoCloseable subscription = trade.subscribe(() -> {
            told[0]++;
            return kotlin.Unit.INSTANCE;
        });
        PacketHandler.network.sendTo(new TradeMessage(TradeMessage.Action.COLLECT, TradeMessage.Result.OK, MarketRejection.GENERIC,
                0L, 0L, ItemSource.INVENTORY, 12), steve);
        TradeOutcome.Transfer collected = assertInstanceOf(TradeOutcome.Transfer.class, trade.getSelection());
        assertEquals(MarketOperation.COLLECT, collected.getAccount());
        assertEquals(12, collected.getQuantity());
        assertEquals(ItemSource.INVENTORY, trade.getDeliveryMode());
        PacketHandler.network.sendTo(new TradeMessage(TradeMessage.Action.BUY, TradeMessage.Result.REQUOTE, MarketRejection.GENERIC, 1L, 32L, null, 4), steve);
        assertEquals(4L, ((TradeOutcome.Exchange) trade.getSelection()).getReceive());
        PacketHandler.network.sendTo(new TradeMessage(TradeMessage.Action.BUY, TradeMessage.Result.AMBIGUOUS, MarketRejection.GENERIC, 1L, 0L), steve);
        assertEquals(BulkTradingText.errorAmbiguous, ((TradeOutcome.Refund) trade.getSelection()).getNote());
        assertEquals(3, told[0]);
        subscription.close();
    }

    @Test
    void aListingDeltaChangesOnlyTheRemainingCountOfTheCachedRow() {
        ItemKey2 coal = new ItemKey2("minecraft:coal", 0);
        ItemKey2 emerald = new ItemKey2("minecraft:emerald", 0);
        PacketHandler.network.sendTo(new InventoryChangeMessage(new ListingChange.Created(coal, new ListingRow(9L, coal, 64L, emerald, 4L, 64L, 0L))), steve);
        PacketHandler.network.sendTo(new InventoryChangeMessage(new ListingChange.Updated(coal, 9L, 16L)), steve);
        ListingQuota row = ClientListingCache.getInstance().listingsFor(coal).get(0).toListingQuota();
        assertEquals(16L, row.getRemaining());
        assertEquals(4L, row.getLevel());
        PacketHandler.network.sendTo(new InventoryChangeMessage(new ListingChange.Removed(coal, 9L)), steve);
        assertTrue(ClientListingCache.getInstance().listingsFor(coal).isEmpty());
    }

    @Test
    void theOfferFormListsTheSelectedPairsItemsFirstThenTheRestInTheirOrder() {
        List<String> sorted = OfferSorter.INSTANCE.sortByScore(List.of("a", "b", "c", "d"), k -> switch (k) {
            case "b" -> 3;
            case "d" -> OfferRanker.SELECTED_BONUS;
            default -> 0;
        });
        assertEquals(List.of("d", "b", "a", "c"), sorted);
    }

    @Test
    void chipMarketRequestsOnTheInWorldLedgerAreAnsweredUnavailable() {
        ChipTradingClient client = ChipTradingClient.INSTANCE;
        client.resetState();

        client.onTaskChanged(new ChipFilterState());
        assertChipRejected(MarketOperation.QUERY, ChipTradeKeys.ERROR_UNAVAILABLE);
        client.addTask(new ChipListing(7L, new byte[0]));
        assertChipRejected(MarketOperation.BUY, ChipTradeKeys.ERROR_UNAVAILABLE);
        client.updateTask(1, new ItemStack(Items.field_151045_i), 100L, false);
        assertChipRejected(MarketOperation.CREATE, ChipTradeKeys.ERROR_UNAVAILABLE);
        client.setDeadline(7L);
        assertChipRejected(MarketOperation.CANCEL, ChipTradeKeys.ERROR_UNAVAILABLE);
        client.collect();
        assertChipRejected(MarketOperation.COLLECT, ChipTradeKeys.ERROR_UNAVAILABLE);
        client.resetTasks();
        assertChipRejected(MarketOperation.QUERY, ChipTradeKeys.ERROR_UNAVAILABLE);
    }

    @Test
    void chipListingPagesAndDeltasFromTheServerReachTheChipTab() {
        ChipTradingClient client = ChipTradingClient.INSTANCE;
        client.resetState();
        ShopListing sold = new ShopListing(1L, "Alex", 500L, 2, new byte[]{1, 2},
                new ArrayList<>(List.of(new AffixValue("speed", 12, false))), new ArrayList<>(List.of("sealed")), false, true);
        ShopListing pm = new ShopListing(2L, "Bob", 300L, 1, new byte[0], new ArrayList<>(), new ArrayList<>(), true, false);
        PacketHandler.network.sendTo(ShopListingsMessage.createLimited(false, List.of(sold, pm)), steve);

        assertEquals(List.of(1L, 2L), client.getTasks().stream().map(ChipListing::getChipListingId).toList());
        ChipListing first = client.getTasks().get(0);
        assertEquals("Alex", first.getSeller());
        assertEquals(500L, first.getPrice());
        assertEquals(Set.of("sealed"), first.getFlags());
        assertEquals(12, first.getLines().get(0).getValue());
        assertTrue(client.getTasks().get(1).getPm());
        assertFalse(client.getTasks().get(1).getOnline());

        PacketHandler.network.sendTo(ListingStateMessage.created(
                new ShopListing(3L, "Cid", 100L, 1, new byte[0], new ArrayList<>(), new ArrayList<>(), false, true)), steve);
        assertEquals(List.of(3L, 1L, 2L), client.getTasks().stream().map(ChipListing::getChipListingId).toList());
        PacketHandler.network.sendTo(ListingStateMessage.removed(1L), steve);
        assertEquals(List.of(3L, 2L), client.getTasks().stream().map(ChipListing::getChipListingId).toList());
        PacketHandler.network.sendTo(ListingStateMessage.cleared(), steve);
        assertTrue(client.getTasks().isEmpty());
    }

    @Test
    void helloChoosesTheMarketModeAndTheMegaServerRefusalsReachThePlayer() {
        MarketApi api = new MarketApi();
        HelloResultHandlerKt.onHelloResult(host.server, api, OperationResult.error(Api.notPresent()), null);
        assertNull(MarketService.INSTANCE.getMega());

        UUID endpoint = UUID.randomUUID();
        HelloResultHandlerKt.onHelloResult(host.server, api, OperationResult.ok(new MarketHello(1, 3, true, false, endpoint, 5, 10)), null);
        assertNotNull(MarketService.INSTANCE.getMega());
        assertEquals(endpoint, MarketService.INSTANCE.getMega().getReady().getMarketEndpoint());
        assertEquals(5, MarketService.INSTANCE.getMega().getReady().getChipSaleCommissionPercent());
        try {
            ChipTradingClient.INSTANCE.resetState();
            ChipTradingClient.INSTANCE.addTask(new ChipListing(9L, new byte[0]));
            assertChipRejected(MarketOperation.BUY, ChipTradeKeys.ERROR_UNAVAILABLE);
            ChipTradingClient.INSTANCE.setDeadline(9L);
            assertChipRejected(MarketOperation.CANCEL, ChipTradeKeys.ERROR_GENERIC);
            SessionHolder.INSTANCE.getCurrent().cancelListing(9L);
            assertBulkRefused(MarketOperation.CANCEL, BulkTradingText.errorGeneric);
        } finally {
            HelloResultHandlerKt.onHelloResult(host.server, api, OperationResult.ok(new MarketHello(2, 3, true, false, endpoint, 5, 10)), null);
        }
        assertNull(MarketService.INSTANCE.getMega());
    }

    @Test
    void bulkFillPlanWalksTheBookInLotsAndRejectsWhatItCannotFill() {
        ItemKey2 gold = new ItemKey2("minecraft:gold_ingot", 0);
        ItemKey2 diamond = new ItemKey2("minecraft:diamond", 0);
        ListingQuota best = new ListingQuota(1L, gold, 64L, diamond, 8L, 0L, 64L);
        ListingQuota next = new ListingQuota(2L, gold, 30L, diamond, 5L, 0L, 30L);
        OrderBook book = new OrderBook(List.of(best, next), best.payStep(), best.getTierHigh(), gold, diamond);

        BookFill.Fill plan = BookFill.INSTANCE.planFill(book, 10L, 0L).planOrNull();
        assertEquals(10L, plan.getQuantity());
        assertEquals(8L * 8 + 2 * 6, plan.getCost());
        assertEquals(List.of(8L, 2L), plan.getOrders().stream().map(BookFill.Order::getQuantity).toList());
        assertEquals(13L, BookFill.INSTANCE.fillPlan(book, 100L).getQuantity());
        assertEquals(94L, BookFill.INSTANCE.fillPlan(book, 100L).getCost());
        ListingQuota usedUp = new ListingQuota(4L, gold, 64L, diamond, 8L, 0L, 0L);
        assertEquals(0L, BookFill.INSTANCE.fillPlan(new OrderBook(List.of(usedUp), usedUp.payStep(), usedUp.getTierHigh(), gold, diamond), 8L).getQuantity());

        assertEquals(BookFill.RejectReason.ABOVE_MAX, rejection(book, 14L, 0L));
        assertEquals(BookFill.RejectReason.BELOW_MIN, rejection(book, 0L, 0L));
        assertEquals(BookFill.RejectReason.REQUOTE, rejection(book, 10L, 77L));
        assertEquals(BookFill.RejectReason.EMPTY_BOOK, rejection(new OrderBook(List.of(), 0L, 0L, gold, diamond), 1L, 0L));
        ListingQuota lots = new ListingQuota(3L, gold, 10L, diamond, 3L, 0L, 20L);
        assertEquals(BookFill.RejectReason.NOT_A_MULTIPLE,
                rejection(new OrderBook(List.of(lots), lots.payStep(), lots.getTierHigh(), gold, diamond), 4L, 0L));
    }

    private static BookFill.RejectReason rejection(OrderBook book, long quantity, long minAmount) {
        return assertInstanceOf(BookFill.FillResult.Rejected.class, BookFill.INSTANCE.planFill(book, quantity, minAmount)).getReason();
    }

    @Test
    void auctionBlockKeepsItsLotAndTakesABid() {
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(4, 64, 4);
        IBlockState state = ModBlocks.darkAuction.func_176203_a(1);
        world.func_175656_a(pos, state);

        AuctionTileEntity tile = assertInstanceOf(AuctionTileEntity.class, world.func_175625_s(pos));
        assertEquals(1, tile.getAuctionId());
        assertTrue(ModBlocks.darkAuction.func_180639_a(world, pos, state, steve, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1f, 0.5f));

        AuctionTileEntity loaded = new AuctionTileEntity();
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(1, loaded.getAuctionId());
    }
}
