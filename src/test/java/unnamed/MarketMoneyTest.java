package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;
import host.ModHost;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.market.inworld.IntentOp;
import su.selleria.borealisexpansion.market.money.IntentRef;
import su.selleria.borealisexpansion.market.money.StubMoneyGateway;
import su.selleria.borealisexpansion.market.money.WebMoneyGateway;

class MarketMoneyTest {

    @TempDir
    static File gameDir;
    static HttpServer api;
    static String base;
    static final Map<String, Object[]> answers = new HashMap<>();
    static final List<String> seen = new ArrayList<>();
    static final UUID payer = UUID.nameUUIDFromBytes("Steve".getBytes(StandardCharsets.UTF_8));
    static final UUID payee = UUID.nameUUIDFromBytes("Alex".getBytes(StandardCharsets.UTF_8));
    static final WebMoneyGateway gateway = new WebMoneyGateway(WebMoneyLogger.INSTANCE);

    @BeforeAll
    static void start() throws Exception {
        ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir).startServer();
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(path + " " + form + " " + exchange.getRequestHeaders().getFirst("X-Borealis-Auth"));
            Object[] answer = answers.getOrDefault(path, new Object[]{404, ""});
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        api.start();
        base = "http://127.0.0.1:" + api.getAddress().getPort() + "/api";
    }

    @AfterAll
    static void stop() {
        api.stop(0);
    }

    @BeforeEach
    void clear() {
        answers.clear();
        seen.clear();
    }

    static WebMoneyGateway.Settings settings(String baseUrl, String creditPath) {
        return new WebMoneyGateway.Settings(baseUrl, "secret", "survival", "COINS", "player/{uuid}/consume", creditPath,
                "", "v1:", 2000, 2000);
    }

    static void answer(UUID player, String kind, int code, String body) {
        answers.put("/api/player/" + player + "/" + kind, new Object[]{code, body});
    }

    @Test
    void commissionIsChargedThroughTheMoneyApi() {
        answer(payer, "consume", 200, "{\"success\":true,\"balance\":90}");
        IntentRef ref = new IntentRef(IntentOp.COMMISSION, 5L, UUID.randomUUID());

        assertEquals(new Ok(90L), new SpendAction(gateway, payer, 10L, ref).invoke(settings(base, "player/{uuid}/rewards")));

        String intent = "commission:5:" + ref.getIntentId();
        assertEquals("/api/player/" + payer + "/consume token=secret&server=survival&kind=COINS&amount=10&quest="
                + intent.replace(":", "%3A") + " v1:" + MarketUtil.INSTANCE.sha1Hex(intent, "secret"), seen.get(0));
    }

    @Test
    void chipPurchasePaysTheSeller() {
        answer(payer, "consume", 200, "{\"balance\":40}");
        answer(payee, "rewards", 200, "{\"balance\":260}");
        IntentRef ref = new IntentRef(IntentOp.CHIP_PURCHASE, 8L, UUID.randomUUID());

        assertEquals(new Ok(40L), new MoneyTransfer(gateway, ref, payer, 60L, payee).invoke(settings(base, "player/{uuid}/rewards")));
        assertEquals(2, seen.size());
        assertTrue(seen.get(1).startsWith("/api/player/" + payee + "/rewards "));
    }

    @Test
    void refusalsUnreachableApiAndHalfDoneTransfers() throws Exception {
        IntentRef ref = new IntentRef(IntentOp.CHIP_PURCHASE, 8L, UUID.randomUUID());
        WebMoneyGateway.Settings live = settings(base, "player/{uuid}/rewards");
        assertSame(StubMoneyGateway.Mode.FREE, StubMoneyGateway.Companion.configuredMode());

        answer(payer, "consume", 200, "{\"success\":false}");
        assertEquals(new Declined(MarketRejection.NO_MONEY), new SpendAction(gateway, payer, 10L, ref).invoke(live));
        answer(payer, "consume", 402, "not enough");
        assertEquals(new Declined(MarketRejection.NO_MONEY), new MoneyTransfer(gateway, ref, payer, 10L, payee).invoke(live));
        assertEquals(2, seen.size());
        answer(payer, "consume", 500, "oops");
        assertSame(Ambiguous.INSTANCE, new SpendAction(gateway, payer, 10L, ref).invoke(live));

        answer(payer, "consume", 200, "{\"balance\":1}");
        answer(payee, "rewards", 503, "down");
        assertSame(Ambiguous.INSTANCE, new MoneyTransfer(gateway, ref, payer, 10L, payee).invoke(live));

        seen.clear();
        assertEquals(new Declined(MarketRejection.NO_MONEY), new MoneyTransfer(gateway, ref, payer, 10L, payee).invoke(settings(base, "")));
        assertEquals(new Declined(MarketRejection.MARKET_UNAVAILABLE), new SpendAction(gateway, payer, 10L, ref).invoke(settings("", "x")));
        assertEquals(0, seen.size());

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals(new Declined(MarketRejection.MARKET_UNAVAILABLE),
                new SpendAction(gateway, payer, 10L, ref).invoke(settings("http://127.0.0.1:" + closed, "x")));
    }
}
