package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import gg.borealis.ui.core.Component;
import gg.borealis.ui.core.UiScreen;
import gg.borealis.ui.widgets.Button;
import gg.borealis.ui.widgets.Label;
import gg.borealis.ui.widgets.Tabs;
import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChipsPageTest {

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

    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label l : all(root(), Label.class, new ArrayList<>())) texts.add(l.textValue());
        return texts;
    }

    static Component find(Class<? extends Component> type, java.util.function.Predicate<Component> which) {
        for (Component c : all(root(), type, new ArrayList<>())) if (which.test(c)) return c;
        throw new AssertionError("not shown");
    }

    static void click(Component target, float across) {
        Component root = root();
        float[] p = at(root, target, 0, 0);
        root.mouseClicked(p[0] + target.getWidth() * across - root.getX(), p[1] + target.getHeight() / 2 - root.getY(), 0);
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

            click(find(Label.class, c -> ((Label) c).textValue().equals("Seller: Alex")), 0.5f);
            assertTrue(texts().containsAll(List.of("Buy chip", "Seller: Alex")));

            click(find(Button.class, c -> ((Button) c).getLabel().equals("Buy")), 0.5f);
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

            click(find(TradeTypeSelector.class, c -> true), 0.5f);
            assertTrue(texts().containsAll(List.of("Choose a type", "Any type", "Combined", "Recombined", "Temporary")));
            searched.clear();

            click(find(Label.class, c -> ((Label) c).textValue().equals("Recombined")), 0.5f);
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
}
