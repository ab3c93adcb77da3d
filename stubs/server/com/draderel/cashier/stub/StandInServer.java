/*
 * Stand-in for the cashier back end (and its update server), which cannot be had here.
 * One small HTTPS server on loopback (JDK com.sun.net.httpserver); state lives in memory in
 * CashierState, seeded from stubs/seed.json. The app's https://api.cashier.example/ and
 * https://update.example/ reach it where the host names resolve to its address (the tests' hosts file)
 * and its certificate is trusted; requests are routed by the path's last segment.
 * Wire format: JsonMessage {code, msg, data} (GetShiftNotePaged answers {Code, Msg, Data}); the ticket travels in the loginticket header; POST calls send their JSON in the form field json.
 */
package com.draderel.cashier.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class StandInServer {

    public static final String DEFAULT_SEED = "stubs/seed.json";
    static final String UPDATE_PATH = "/Interface/EasyStore/VersionCheck.ashx";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final CashierState state;
    private final HttpServer server;

    /** Starts a server at address with the seed read from seedPath: HTTPS with tls, plain HTTP without. */
    public StandInServer(String seedPath, InetSocketAddress address, SSLContext tls) throws IOException {
        state = CashierState.fromSeed(seedPath);
        if (tls == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = https;
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        StandInServer s = new StandInServer(seed, new InetSocketAddress(InetAddress.getLoopbackAddress(), port), null);
        System.out.println("StandInServer listening on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            Map<String, String> params = new HashMap<>();
            parseForm(uri.getRawQuery(), params);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            }

            if (path.equals(UPDATE_PATH)) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("data", state.versionCheck(params.get("versioncode")));
                sendJson(ex, 200, answer);
                return;
            }
            if (path.equals(state.apkPath())) {
                send(ex, 200, "application/vnd.android.package-archive", state.apkBytes());
                return;
            }

            String method = path.substring(path.lastIndexOf('/') + 1);
            boolean envelope2 = method.equals("GetShiftNotePaged");
            if (!CashierState.METHODS.contains(method)) {
                sendJson(ex, 404, envelope(false, 500, "未知接口: " + method, null));
                return;
            }
            CashierState.Session session = null;
            if (!method.equals("CheckLoginWithTicket")) {
                session = state.session(ex.getRequestHeaders().getFirst("loginticket"));
                if (session == null) {
                    sendJson(ex, 200, envelope(envelope2, 210, "尚未登录或登录已失效，请重新登录", null));
                    return;
                }
            }
            Object data;
            try {
                synchronized (state) {
                    data = state.call(method, session, params);
                }
            } catch (CashierState.Refused e) {
                sendJson(ex, 200, envelope(envelope2, 220, e.getMessage(), null));
                return;
            } catch (RuntimeException e) {
                sendJson(ex, 200, envelope(envelope2, 220, "请求有误: " + e, null));
                return;
            }
            sendJson(ex, 200, envelope(envelope2, 200, "成功", data));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(boolean capitalised, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(capitalised ? "Code" : "code", code);
        m.put(capitalised ? "Msg" : "msg", msg);
        m.put(capitalised ? "Data" : "data", data);
        return m;
    }

    private void sendJson(HttpExchange ex, int status, Object answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
