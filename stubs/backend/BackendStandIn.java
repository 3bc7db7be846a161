// Stand-in for the app's backend (not served): a loopback HTTP server answering service, vip/is and vip/wechat/orderinfo.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStandIn {
    private static final String HOST = "fdj.api.host";
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private volatile String serviceText = "客服邮箱：service@example.com（工作日 9:00-18:00）";
    private final HttpServer server;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static BackendStandIn start() {
        try {
            BackendStandIn b = new BackendStandIn();
            System.setProperty(HOST, "http://127.0.0.1:" + b.server.getAddress().getPort());
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void markPaid(String mac) {
        paid.add(mac);
    }

    public void setServiceText(String text) {
        serviceText = text;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(HOST);
    }

    private void handle(HttpExchange ex) throws IOException {
        String mac = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            if (kv.startsWith("mac=")) mac = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
        }
        JsonElement data = null;
        switch (ex.getRequestURI().getPath().substring(5)) {
            case "service":
                JsonObject s = new JsonObject();
                s.addProperty("service", serviceText);
                data = s;
                break;
            case "vip/is":
                data = new JsonPrimitive(mac != null && paid.contains(mac));
                break;
            case "vip/wechat/orderinfo":
                JsonObject o = new JsonObject();
                o.add("orderinfo", order());
                data = o;
        }
        String body = "{\"code\":404,\"msg\":\"not found\"}";
        if (data != null) {
            JsonObject r = new JsonObject();
            r.addProperty("code", 200);
            r.addProperty("msg", "ok");
            r.add("data", data);
            body = r.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(data == null ? 404 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // Fields in key order, signed with the MD5 of "k=v&..." like WeChat's app-pay sign.
    private static JsonObject order() {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "wx0000000000000000");
        o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("partnerid", "1900000000");
        o.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Gson's JsonObject keeps insertion order, and the keys were added alphabetically, so the
        // joined string is appid=…&noncestr=…&package=…&partnerid=…&prepayid=…&timestamp=…;
        // WeChat's MD5 sign appends &key= and the merchant key before hashing, which is left out
        // here.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue().getAsString());
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            o.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}
