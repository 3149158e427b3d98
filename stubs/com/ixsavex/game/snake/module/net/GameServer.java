// Stand-in for the game server, in memory: a new uid has 500 coins; best lengths are kept.
package com.ixsavex.game.snake.module.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.HashMap;
import java.util.Map;

public class GameServer {
    public final Map<String, Integer> coins = new HashMap<>(), bestLengths = new HashMap<>();
    public final HttpServer server;

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String[] query = exchange.getRequestURI().getQuery().split("[=&]");
            Map<String, Integer> params = new HashMap<>();
            for (int i = 2; i < query.length; i += 2) {
                params.put(query[i], Integer.parseInt(query[i + 1]));
            }
            String uid = query[1];
            int count = params.getOrDefault("count", 0);
            int coin = coins.getOrDefault(uid, 500) + (exchange.getRequestURI().getPath().equals("/addCoin") ? count : -count);
            if (coin >= 0) {
                coins.put(uid, coin);
            }
            params.computeIfPresent("length", (key, length) -> bestLengths.merge(uid, length, Math::max));
            byte[] body = (coin >= 0 ? "{\"code\":0,\"coin\":" + coin + "}" : "{\"code\":1,\"msg\":\"金币不足\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
