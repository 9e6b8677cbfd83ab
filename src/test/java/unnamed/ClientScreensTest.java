package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import gg.borealis.ui.core.Component;
import gg.borealis.ui.core.UiScreen;
import gg.borealis.ui.widgets.Box;
import gg.borealis.ui.widgets.Button;
import gg.borealis.ui.widgets.ItemIcon;
import gg.borealis.ui.widgets.Tabs;
import gg.borealis.ui.widgets.Label;
import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.halloween.HalloweenEvents;
import su.selleria.borealisexpansion.market.MarketService;

class ClientScreensTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP steve;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(),
                "borealisexpansion:better_trading=true\n".getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        steve = host.join("Steve");
    }

    static float[] at(Component from, Component target, float ox, float oy) {
        float x = ox + from.getX(), y = oy + from.getY();
        if (from == target) return new float[] {x, y};
        for (Component k : from.getChildren()) {
            float[] found = at(k, target, x, y);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends Component> List<T> all(Component from, Class<T> type, List<T> into) {
        if (type.isInstance(from) && from.getVisible()) into.add(type.cast(from));
        if (from.getVisible()) for (Component k : from.getChildren()) all(k, type, into);
        return into;
    }

    static Component root() {
        return ((UiScreen) Minecraft.func_71410_x().field_71462_r).getRoot();
    }

    static Button button(String label) {
        for (Button b : all(root(), Button.class, new ArrayList<>())) if (b.getLabel().equals(label)) return b;
        throw new AssertionError("no button " + label);
    }

    static Component find(Class<? extends Component> type, java.util.function.Predicate<Component> which) {
        for (Component c : all(root(), type, new ArrayList<>())) if (which.test(c)) return c;
        throw new AssertionError("not shown");
    }

    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label l : all(root(), Label.class, new ArrayList<>())) texts.add(l.textValue());
        return texts;
    }

    static void click(Component target) {
        click(target, 0.5f);
    }

    static void click(Component target, float across) {
        Component root = root();
        float[] p = at(root, target, 0, 0);
        root.mouseClicked(p[0] + target.getWidth() * across - root.getX(), p[1] + target.getHeight() / 2 - root.getY(), 0);
    }

    @Test
    void tradingBlockOpensTheTradeScreenOnItsBlocksBulkAndChipsPagesAndTheBulkCreateDialogRefusesAnEmptyOffer() {
        BlockPos pos = new BlockPos(3, 64, 3);
        WorldClient client = new WorldClient(null, steve.field_70170_p.func_72912_H(), new WorldProvider(), steve.field_70170_p.field_72984_F);
        client.func_175656_a(pos, ModBlocks.darkTrade.func_176223_P());
        assertTrue(ModBlocks.darkTrade.func_180639_a(client, pos, client.func_180495_p(pos), steve, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f));
        TradeScreen screen = assertInstanceOf(TradeScreen.class, Minecraft.func_71410_x().field_71462_r);
        assertEquals(pos, ChipPosition.getPos());
        assertTrue(texts().containsAll(List.of("Trading", "No trades found.")));
        ExploreClientHandler.onBlockInteract(pos.func_177984_a());
        assertSame(screen, Minecraft.func_71410_x().field_71462_r);
        click(all(root(), Tabs.class, new ArrayList<>()).get(0));
        assertFalse(texts().contains("Demo mode: trades are not real."));

        try {
            click(button("New offer"));
            assertTrue(texts().containsAll(List.of("You give", "You get")));
            click(button("Create"));
            assertTrue(texts().containsAll(List.of("You give", "Choose both items.")));
            click(button("Cancel"));
            assertFalse(texts().contains("You give"));
            click(all(root(), Tabs.class, new ArrayList<>()).get(0), 0.95f);
            assertTrue(texts().contains("The market is not available right now."));
        } finally {
            click(all(root(), CloseButton.class, new ArrayList<>()).get(0));
        }
        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertNull(ChipPosition.getPos());
    }

    static void pick(Item item) {
        click(all(root(), ItemIcon.class, new ArrayList<>()).stream().filter(i -> i.getStack().func_77973_b() == item).findFirst().orElseThrow());
    }

    static void openBulkPage() {
        Minecraft.func_71410_x().func_147108_a(new TradeScreen());
        click(all(root(), Tabs.class, new ArrayList<>()).get(0));
    }

    @Test
    void theNewOfferFormsPickerOffersAVanillaItem() {
        openBulkPage();
        try {
            click(button("New offer"));
            click(all(root(), Box.class, new ArrayList<>()).stream().filter(b -> b.getTooltip().equals(List.of("Pick an item"))).toList().get(1));
            pick(Items.field_151043_k);
            assertTrue(texts().contains("You get"));
            assertTrue(all(root(), ItemIcon.class, new ArrayList<>()).stream().anyMatch(i -> i.getStack().func_77973_b() == Items.field_151043_k));
        } finally {
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    @Test
    void anotherPlayersNewOfferShowsOnTheOpenBulkPageWithoutRefresh() {
        EntityPlayerMP alex = host.join("Alex");
        NetworkRegistry.INSTANCE.connectClient(steve);
        openBulkPage();
        try {
            click(button("Choose an item"));
            pick(Items.field_151043_k);
            assertTrue(texts().contains("Nobody offers this item."));
            alex.field_71071_by.func_70441_a(new ItemStack(Items.field_151043_k, 3));
            MarketService.INSTANCE.onCreate(alex, new ListingRequest(new ItemKey2("minecraft:gold_ingot", 0), 3L, new ItemKey2("minecraft:diamond", 0), 1L));
            assertFalse(texts().contains("Nobody offers this item."));
        } finally {
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    @Test
    void theBlocksPageStaysOnTheTradeScreenAfterAnItemQuery() {
        TradeClientHandler.INSTANCE.startTrade(new ItemKey2("minecraft:diamond", 0), TradeRequest.Empty.INSTANCE);
        ExploreClientHandler.onBlockInteract(new BlockPos(3, 64, 3));
        try {
            assertTrue(texts().contains("No trades found."));
        } finally {
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    @Test
    void anAttackClickOnTheHalloweenScreenReachesTheLeaderboard() {
        HalloweenEvents.setState(new HalloweenState(HalloweenMode.ACTIVE, HalloweenState.NO_TIME, HalloweenState.NO_TIME,
                Collections.singletonList(new HalloweenState.Attack("pumpkin", 25, 0, 0, 0, false, "", Collections.emptyList(), 0)),
                0, 0, 0, 0, 0, 0, 0L, 0));
        assertEquals(1, host.server.func_71187_D().func_71556_a(steve, "borealisexpansion halloween"));
        assertInstanceOf(HalloweenScreen.class, Minecraft.func_71410_x().field_71462_r);
        assertTrue(texts().contains("No attacks yet."));
        click(button("Attack"));
        assertEquals(25L, HalloweenTracker.getCurrent().totalDamage);
        assertTrue(texts().containsAll(List.of("Your damage: 25", "Steve", "Your rank: 1", "Total damage: 25", "Total hits: 1")));
        assertFalse(texts().contains("No attacks yet."));
        Minecraft.func_71410_x().func_147108_a(null);
    }

    private static List<?> toasts() throws ReflectiveOperationException {
        Field visible = GuiToast.class.getDeclaredField("visible");
        visible.setAccessible(true);
        return new ArrayList<>(((Map<?, ?>) visible.get(Minecraft.func_71410_x().func_193033_an())).keySet());
    }

    @Test
    void aCollectAnswerTheClientDidNotAskForShowsTheChipsDeliveredToast() throws Exception {
        int before = toasts().size();
        PacketHandler.network.sendTo(new MarketMessage(MarketMessage.ActionType.COLLECT, MarketMessage.Result.REJECTED, MarketRejection.GENERIC, 3L, 0L), steve);
        PacketHandler.network.sendTo(new MarketMessage(MarketMessage.ActionType.COLLECT, MarketMessage.Result.OK, MarketRejection.GENERIC, 0L, 0L), steve);
        assertEquals(before, toasts().size());
        PacketHandler.network.sendTo(new MarketMessage(MarketMessage.ActionType.COLLECT, MarketMessage.Result.OK, MarketRejection.GENERIC, 3L, 0L), steve);
        List<?> shown = toasts();
        assertEquals(before + 1, shown.size());
        assertInstanceOf(ChipsToast.class, shown.get(shown.size() - 1));
    }

    @Test
    void clickingAListedChipOpensTheBuyDialogAndItsConfirmSendsTheBuyWhoseRefusalThePageShows() {
        ExploreClientHandler.onBlockInteract(new BlockPos(3, 64, 3));
        assertInstanceOf(TradeScreen.class, Minecraft.func_71410_x().field_71462_r);
        try {
            click(all(root(), Tabs.class, new ArrayList<>()).get(0), 0.95f);
            PacketHandler.network.sendTo(ShopListingsMessage.createLimited(false, List.of(
                    new ShopListing(7L, "Alex", 500L, 1, new byte[0], new ArrayList<>(), new ArrayList<>(), false, true))), steve);
            assertFalse(texts().contains("Buy chip"));

            click(find(Label.class, c -> ((Label) c).textValue().equals("Seller: Alex")));
            assertTrue(texts().containsAll(List.of("Buy chip", "Seller: Alex")));

            click(find(Button.class, c -> ((Button) c).getLabel().equals("Buy")));
            TaskTrigger.Rejected answer = assertInstanceOf(TaskTrigger.Rejected.class, ChipTradingClient.INSTANCE.getTrigger());
            assertEquals(MarketOperation.BUY, answer.getAction());
            assertEquals(ChipTradeKeys.ERROR_UNAVAILABLE, answer.getErrorKey());
            assertTrue(texts().contains("The market is not available right now."));
            assertFalse(texts().contains("Buy chip"));
        } finally {
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void pickingATypeFromTheTypePickerSearchesAgainWithThatTypesFlags() throws Exception {
        Field field = PacketHandler.network.getClass().getDeclaredField("handlers");
        field.setAccessible(true);
        Map<Class<?>, IMessageHandler<MarketSearchMessage, IMessage>> server =
                ((Map<Side, Map<Class<?>, IMessageHandler<MarketSearchMessage, IMessage>>>) field.get(PacketHandler.network)).get(Side.SERVER);
        IMessageHandler<MarketSearchMessage, IMessage> real = server.get(MarketSearchMessage.class);
        List<MarketSearchQuery> searched = new ArrayList<>();
        server.put(MarketSearchMessage.class, (message, ctx) -> {
            searched.add(message.getState());
            return real.onMessage(message, ctx);
        });
        ExploreClientHandler.onBlockInteract(new BlockPos(3, 64, 3));
        try {
            click(all(root(), Tabs.class, new ArrayList<>()).get(0), 0.95f);
            assertFalse(texts().contains("Choose a type"));

            click(find(TradeTypeSelector.class, c -> true));
            assertTrue(texts().containsAll(List.of("Choose a type", "Any type", "Combined", "Recombined", "Temporary")));
            searched.clear();

            click(find(Label.class, c -> ((Label) c).textValue().equals("Recombined")));
            assertFalse(texts().contains("Choose a type"));
            assertEquals(1, searched.size());
            assertEquals(List.of("recombined"), searched.get(0).getRequiredFlags());
            assertEquals(List.of(), searched.get(0).getExcludedFlags());
            assertEquals(Combination.RECOMBINED, ((TradeTypeSelector) find(TradeTypeSelector.class, c -> true)).getSelected());
        } finally {
            server.put(MarketSearchMessage.class, real);
            Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void aSearchChangedWhileACollectIsPendingIsSentWhenTheCollectIsAnswered() throws Exception {
        Field field = PacketHandler.network.getClass().getDeclaredField("handlers");
        field.setAccessible(true);
        Map<Class<?>, IMessageHandler> server = ((Map<Side, Map<Class<?>, IMessageHandler>>) field.get(PacketHandler.network)).get(Side.SERVER);
        IMessageHandler search = server.get(MarketSearchMessage.class);
        IMessageHandler action = server.get(PositionedActionMessage.class);
        List<MarketSearchQuery> searched = new ArrayList<>();
        server.put(MarketSearchMessage.class, (IMessageHandler<MarketSearchMessage, IMessage>) (message, ctx) -> {
            searched.add(message.getState());
            return search.onMessage(message, ctx);
        });
        server.put(PositionedActionMessage.class, (IMessageHandler<PositionedActionMessage, IMessage>) (message, ctx) -> null);
        try {
            ChipTradingClient.INSTANCE.collect();
            ChipTradingClient.INSTANCE.onTaskChanged(new ChipFilterState());
            assertTrue(searched.isEmpty());
            PacketHandler.network.sendTo(new MarketMessage(MarketMessage.ActionType.COLLECT, MarketMessage.Result.REJECTED, MarketRejection.GENERIC, 0L, 0L), steve);
            assertEquals(1, searched.size());
        } finally {
            server.put(MarketSearchMessage.class, search);
            server.put(PositionedActionMessage.class, action);
        }
    }
}
