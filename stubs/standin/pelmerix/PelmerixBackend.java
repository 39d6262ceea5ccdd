/*
 * Stand-in for the charging backend of the pelmerix half (com.pelmerix.primeunioncharge), on the
 * shared StandInServer. Every call is a POST of a JSON object at TheHTTPConfig.HOME_URL + path;
 * the body carries "sign" = MD5 (32 lowercase hex) of its other entries in their order, each
 * "key=value", joined by "&", entries with a null value left out (the app's SignHelp rule). A
 * wrong sign is refused. Answers use the app's envelope: flag 1 ok, flag 0 with msg.
 *
 * Endpoints come in groups, one class per group implementing Group; each group answers from the
 * in-memory state below (PelmerixData). A new group is one new class plus one line in GROUPS.
 */
package standin.pelmerix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.Pictures;
import standin.StandInServer;

public final class PelmerixBackend {

    /** One group of endpoints: registers its paths with on(..). */
    public interface Group {
        void register(PelmerixBackend backend);
    }

    /** One endpoint: answers a signed call, usually with ok() or fail(msg) plus fields. */
    public interface Handler {
        Object answer(Req req) throws Exception;
    }

    /** The endpoint groups; add one line per new group. */
    private static final Group[] GROUPS = {
            new LoginEndpoints(),
            new ChargeEndpoints(),
            new HomeEndpoints(),
            new WalletEndpoints(),
            new AccountEndpoints(),
            new CarEndpoints(),
            new WeChatStandIn(),
            new MineEndpoints(),
    };

    private static PelmerixBackend running;

    private final StandInServer server;

    // In-memory state (entities in PelmerixData), filled by PelmerixData.seed.
    public final AtomicLong ids = new AtomicLong(1000);
    public final Map<String, PelmerixData.User> usersByTel = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<PelmerixData.Site> sites = new CopyOnWriteArrayList<>();
    public final List<PelmerixData.CarType> carTypes = new CopyOnWriteArrayList<>();
    public final List<PelmerixData.ChargeRecord> chargeRecords = new CopyOnWriteArrayList<>();
    public final List<PelmerixData.Order> orders = new CopyOnWriteArrayList<>();
    public final List<PelmerixData.Card> cards = new CopyOnWriteArrayList<>();
    public final List<PelmerixData.PointRecord> points = new CopyOnWriteArrayList<>();
    public final List<PelmerixData.Message> messages = new CopyOnWriteArrayList<>();

    private PelmerixBackend(StandInServer server) {
        this.server = server;
        PelmerixData.seed(this);
        Pictures.serve(server, "/appH5/img/", "/upload/head/");
        for (Group group : GROUPS) {
            group.register(this);
        }
    }

    /** Starts the shared server (once) with the pelmerix endpoints and returns the backend. */
    public static synchronized PelmerixBackend start() throws IOException {
        if (running == null) {
            running = new PelmerixBackend(StandInServer.start());
        }
        return running;
    }

    /** The shared server, for pages and calls that are not signed JSON. */
    public StandInServer server() {
        return server;
    }

    /** The value for TheHTTPConfig.HOME_URL. */
    public String url() {
        return server.url();
    }

    /** Registers a signed JSON endpoint at this path. */
    public void on(String path, Handler handler) {
        server.on(path, call -> {
            JsonObject body = JsonParser.parseString(call.text()).getAsJsonObject();
            JsonElement sign = body.get("sign");
            if (sign == null || !sign.getAsString().equals(sign(body))) {
                return fail("签名错误");
            }
            return handler.answer(new Req(body));
        });
    }

    /** The sign that a body must carry: MD5 of its other entries, in order, as k=v joined by &. */
    public static String sign(JsonObject body) throws Exception {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isJsonNull()) {
                JsonElement v = e.getValue();
                pairs.add(e.getKey() + "=" + (v.isJsonPrimitive() ? v.getAsString() : v.toString()));
            }
        }
        return StandInServer.md5(String.join("&", pairs));
    }

    public static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flag", 1);
        answer.put("msg", "成功");
        return answer;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flag", 0);
        answer.put("msg", msg);
        return answer;
    }

    /** The user with this id (as text), or null. */
    public PelmerixData.User user(String id) {
        for (PelmerixData.User u : usersByTel.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The JSON body of one call. */
    public static final class Req {
        public final JsonObject body;

        Req(JsonObject body) {
            this.body = body;
        }

        /** The value as text, or null when absent or null. */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }
}
