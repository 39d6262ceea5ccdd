/*
 * Stand-in for the zl half's backend (com.zl.newenergy), on the shared StandInServer. The app
 * posts every call to "service?method=net.pelmerix.app.<module>.<action>" with the request map as
 * JSON in the form field "params" (multipart calls: the part "params" beside the files). While
 * a session is stored the app adds accessToken, timestamp and sign to the query, with
 * sign = MD5("secret=S&accessToken=T&timestamp=MS&secret=S"); this backend checks it.
 *
 * Answers (time in seconds, as the beans keep it in an int): ok(payload) = {code "0000", msg "OK",
 * time, data: {flag true, message, data}};
 * fail(message) = the same with flag false; bare(payload) = {code "0000", msg "OK", time,
 * data: payload} for the envelopes without a flag (ads, forum); page(rows, call) cuts one page.
 * A member call with no session, or with a token that is not (or no longer) live, gets HTTP 401:
 * the app then asks the user to log in again.
 *
 * Endpoints come in groups, one class per group implementing Group, which adds its handlers with
 * open(..) or member(..) (or other paths, such as the H5 pages, with on(..)) and answers from the
 * in-memory state (ZlState). A new group is one new class plus one line in GROUPS. Calls run one
 * at a time, so handlers may change the state freely.
 */
package standin.zl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Json;
import standin.Pictures;
import standin.StandInServer;

public final class ZlBackend {
    public static final String METHOD_PREFIX = "net.pelmerix.app.";

    /** One group of endpoints: registers its methods with open(..) or member(..), its pages with on(..). */
    public interface Group {
        void register(ZlBackend backend);
    }

    /** The endpoint groups; add one line per new group. */
    private static final Group[] GROUPS = {
            new StartEndpoints(),
            new CommunityEndpoints(),
            new HomeEndpoints(),
            new SiteEndpoints(),
            new ChargeEndpoints(),
            new WalletEndpoints(),
            new MineEndpoints(),
            new PageEndpoints(),
    };

    /** Answers one service method. */
    public interface Handler {
        Object answer(ZlCall call) throws Exception;
    }

    /** One call as the handlers see it. */
    public static final class ZlCall {
        /** "<module>.<action>", e.g. "ad.getadlist". */
        public final String method;
        public final JsonObject params;
        /** The multipart parts by name (files and "params"); empty for form calls. */
        public final Map<String, byte[]> parts;
        /** The signed-in member's record, or null on an open call without a session. */
        public final Map<String, Object> member;
        public final ZlState state;
        public final StandInServer.Call raw;

        ZlCall(String method, JsonObject params, Map<String, byte[]> parts, Map<String, Object> member,
               ZlState state, StandInServer.Call raw) {
            this.method = method;
            this.params = params;
            this.parts = parts;
            this.member = member;
            this.state = state;
            this.raw = raw;
        }

        /** A parameter as text, or def when absent or null. */
        public String str(String key, String def) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsString();
        }

        /** A parameter as a number (also when sent as text), or def when absent or empty. */
        public int integer(String key, int def) {
            String s = str(key, "");
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        }

        public int memberId() {
            return (Integer) member.get("id");
        }
    }

    private static ZlBackend running;

    private final StandInServer server;
    private final Map<String, Handler> open = new LinkedHashMap<>();
    private final Map<String, Handler> members = new LinkedHashMap<>();
    private ZlState state;

    private ZlBackend(StandInServer server) {
        this.server = server;
        this.state = new ZlState(url());
        server.on("/service", this::dispatch);
        Pictures.serve(server, "/img/", "/upload/");
        for (Group group : GROUPS) {
            group.register(this);
        }
    }

    /** Starts the shared server (once) with the zl endpoints on it. */
    public static synchronized ZlBackend start() throws IOException {
        if (running == null) {
            running = new ZlBackend(StandInServer.start());
        }
        return running;
    }

    /** The base URL to give the app (ApiConfig's "zl.server"), ending in "/". */
    public String url() {
        return server.url() + "/";
    }

    public synchronized ZlState state() {
        return state;
    }

    /** Back to the seeded data, sessions dropped. */
    public synchronized void reset() {
        state = new ZlState(url());
    }

    /** A method anyone may call; a live session, when sent, identifies the member. */
    public void open(String method, Handler handler) {
        open.put(method, handler);
    }

    /** A method that needs a live session. */
    public void member(String method, Handler handler) {
        members.put(method, handler);
    }

    public static Map<String, Object> ok(Object payload) {
        return envelope("0000", true, "操作成功", payload);
    }

    public static Map<String, Object> fail(String message) {
        return envelope("0001", false, message, null);
    }

    public static Map<String, Object> bare(Object payload) {
        return Json.rec("code", "0000", "msg", "OK", "time", System.currentTimeMillis() / 1000, "data", payload);
    }

    /** One page of rows by the call's pageNo (from 1) and pageSize (default 10). */
    public static Map<String, Object> page(List<?> rows, ZlCall call) {
        int pageNo = Math.max(1, call.integer("pageNo", 1));
        int pageSize = Math.max(1, call.integer("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        int totalPage = (rows.size() + pageSize - 1) / pageSize;
        return Json.rec("pageNo", pageNo, "pageSize", pageSize, "totalCount", rows.size(), "totalPage", totalPage,
                "hasNext", to < rows.size(), "pageList", new ArrayList<>(rows.subList(from, to)));
    }

    private static Map<String, Object> envelope(String code, boolean flag, String message, Object payload) {
        return Json.rec("code", code, "msg", "OK", "time", System.currentTimeMillis() / 1000,
                "data", Json.rec("flag", flag, "message", message, "errorCodeEum", flag ? null : "FAIL", "data", payload));
    }

    private static StandInServer.Reply stale() {
        return new StandInServer.Reply(401, Json.rec("code", "1001", "msg", "登录已失效，请重新登录",
                "time", System.currentTimeMillis() / 1000, "data", null));
    }

    /** The live session that the query's accessToken names, or null. */
    ZlState.Session session(StandInServer.Call raw) {
        String token = raw.query.get("accessToken");
        return token == null ? null : state.sessions.get(token);
    }

    /** True when the query's sign is the session's, made from its timestamp as the top comment says. */
    static boolean signed(ZlState.Session session, StandInServer.Call raw) throws Exception {
        String signed = "secret=" + session.secret + "&accessToken=" + session.accessToken + "&timestamp="
                + raw.query.get("timestamp") + "&secret=" + session.secret;
        return StandInServer.md5(signed).equalsIgnoreCase(raw.query.getOrDefault("sign", ""));
    }

    /** Another path of the server than /service (the H5 pages), answered one call at a time as the methods are. */
    void on(String path, StandInServer.Endpoint endpoint) {
        server.on(path, raw -> {
            synchronized (this) {
                return endpoint.answer(raw);
            }
        });
    }

    private synchronized Object dispatch(StandInServer.Call raw) throws Exception {
        String full = raw.query.getOrDefault("method", "");
        String method = full.startsWith(METHOD_PREFIX) ? full.substring(METHOD_PREFIX.length()) : full;
        Handler handler = members.containsKey(method) ? members.get(method) : open.get(method);
        if (handler == null) {
            return null;
        }
        ZlState.Session session = session(raw);
        if (session == null && members.containsKey(method)) {
            return stale();
        }
        Map<String, Object> member = null;
        if (session != null) {
            if (!signed(session, raw)) {
                return fail("签名错误");
            }
            member = state.members.get(session.memberId);
        }
        Map<String, byte[]> parts = raw.parts();
        String json = parts.containsKey("params")
                ? new String(parts.get("params"), StandardCharsets.UTF_8)
                : parts.isEmpty() ? StandInServer.parseQuery(raw.text()).get("params") : null;
        JsonElement params = json == null || json.isEmpty() ? null : JsonParser.parseString(json);
        return handler.answer(new ZlCall(method, params != null && params.isJsonObject() ? params.getAsJsonObject()
                : new JsonObject(), parts, member, state, raw));
    }
}
