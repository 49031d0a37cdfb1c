/*
 * Stand-in for the app's API server, which can't be had here: serves /login, /user/info and
 * /avatar.png on 127.0.0.1:8080 for the users in stubs/users.txt (phone,password,uid,nickname),
 * with the tokens it issues kept in memory. Run it alone from the project's root:
 * java stubs/ApiServer.java
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Map<String, String[]> USERS_BY_TOKEN = new HashMap<>();

    /** Starts the server, unless one already listens on the port. */
    public static void main(String[] args) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/login", exchange -> {
            Map<String, String> form = readForm(exchange);
            for (String line : Files.readAllLines(Paths.get("stubs/users.txt"))) {
                String[] user = line.split(",");
                if (user[0].equals(form.get("phone")) && user[1].equals(form.get("password"))) {
                    String token = UUID.randomUUID().toString();
                    USERS_BY_TOKEN.put(token, user);
                    send(exchange, "{\"code\":0,\"data\":{\"uid\":\"" + user[2] + "\",\"token\":\"" + token + "\"}}");
                    return;
                }
            }
            send(exchange, "{\"code\":1,\"msg\":\"手机号或密码错误\"}");
        });
        server.createContext("/user/info", exchange -> {
            String[] user = USERS_BY_TOKEN.get(readForm(exchange).get("token"));
            send(exchange, user == null ? "{\"code\":1,\"msg\":\"登录已失效，请重新登录\"}"
                    : "{\"code\":0,\"data\":{\"nickName\":\"" + user[3] + "\",\"headImg\":\"http://127.0.0.1:8080/avatar.png\"}}");
        });
        server.createContext("/avatar.png", exchange -> send(exchange, Files.readAllBytes(Paths.get("stubs/avatar.png"))));
        server.start();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            if (nameAndValue.length == 2) {
                form.put(nameAndValue[0], URLDecoder.decode(nameAndValue[1], UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        send(exchange, json.getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
