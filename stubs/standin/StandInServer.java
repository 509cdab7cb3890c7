package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app talks to that are not on this machine (see README: stubs):
 * the app maker's switch config and account/pay backend, and the comic site. A GET is answered
 * with the file of that path under the data folder (a ".json" is added when the path has none),
 * with "{base}" in it replaced by this server's address. The account and pay routes keep their
 * users in memory: a login answers a user without membership, and an order stays unpaid unless
 * markPaid is called.
 */
public final class StandInServer {
    private final HttpServer server;
    private final File dataDir;
    private final String base;
    private final Map<String, Long> memberUntil = new ConcurrentHashMap<>();
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Port 0 takes a free port; with an SSLContext the server speaks HTTPS. */
    public StandInServer(File dataDir, int port, SSLContext ssl) throws IOException {
        this.dataDir = dataDir;
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        if (ssl == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        }
        base = (ssl == null ? "http" : "https") + "://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String base() {
        return base;
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the billing side does once a user has paid: membership until the given time. */
    public void markPaid(String customerId, long untilMillis) {
        memberUntil.put(customerId, untilMillis);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> form = "POST".equals(exchange.getRequestMethod())
                ? parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                : Collections.emptyMap();
        switch (path) {
            case "/account/loginByWx":
                String code = form.get("code");
                if (code == null || code.isEmpty()) {
                    reply(exchange, 200, "{\"statusCode\":400,\"errorMsg\":\"no code\"}");
                } else {
                    reply(exchange, 200, ticket("wx-" + code));
                }
                return;
            case "/account/queryUserInfo":
                reply(exchange, 200, ticket(form.get("customerId")));
                return;
            case "/account/unRegister":
                memberUntil.remove(form.get("customerId"));
                reply(exchange, 200, "{\"statusCode\":200,\"data\":\"SUCCESS\"}");
                return;
            case "/pay/submitOrder":
                reply(exchange, 200, "{\"appId\":\"YOUR_WX_APP_ID\",\"partnerId\":\"standin\",\"prepayId\":\"order-"
                        + form.get("fpId") + "-" + form.get("customerId") + "\",\"nonceStr\":\"n\",\"timeStamp\":\""
                        + System.currentTimeMillis() / 1000 + "\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"standin\"}");
                return;
            default:
                serveFile(exchange, path);
        }
    }

    private String ticket(String customerId) {
        long until = memberUntil.getOrDefault(customerId, 0L);
        long now = System.currentTimeMillis();
        return "{\"statusCode\":200,\"timeStamp\":" + now + ",\"data\":{\"userDo\":{\"customerId\":\""
                + customerId + "\",\"customerCreateTime\":" + now + ",\"customerMemberExpireTime\":" + until
                + "},\"thirdTokenDo\":{\"cmNickname\":\"" + customerId + "\",\"cmHeadImgUrl\":\"\"}}}";
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(dataDir, path);
        if (!file.isFile()) {
            file = new File(dataDir, path + ".json");
        }
        if (path.contains("..") || !file.isFile()) {
            reply(exchange, 404, "{\"statusCode\":404}");
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, body);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
