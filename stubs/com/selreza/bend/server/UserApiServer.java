/*
 * Stand-in for the user API server that the request models name: /api/user/verify sends a
 * 4-digit code to a phone (printed here as the SMS it stands for) and /api/user/login signs in
 * with it. Start it with a port (0 for a free one) and point the app at it with the requestHost
 * setting of config.properties.
 */
package com.selreza.bend.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserApiServer {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = new UserApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("user API server on http://127.0.0.1:" + port);
    }

    /**
     * Listens on the loopback port and returns the port it got.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/user/verify", exchange -> {
            String phone = params(exchange).get("p");
            int succ = 0;
            if (phone != null && phone.matches("\\d{11}")) {
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": your code is " + code);
                succ = 1;
            }
            answer(exchange, 200, "{\"data\":{\"succ\":" + succ + "}}");
        });
        server.createContext("/api/user/login", exchange -> {
            Map<String, String> params = params(exchange);
            String phone = params.get("x_auth_username");
            String code = params.get("x_auth_password");
            if (phone == null || code == null || !code.equals(codes.get(phone))) {
                answer(exchange, 401, "{\"error\":\"wrong phone or code\"}");
                return;
            }
            answer(exchange, 200, "{\"data\":{\"uid\":\"" + phone + "\",\"uname\":\"" + phone
                    + "\",\"oauth_token\":\"" + token() + "\",\"oauth_token_secret\":\"" + token() + "\"}}");
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last code sent to the phone, or null.
     */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
