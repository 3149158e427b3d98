/*
 * Sends game-server requests as HTTP GETs on one background thread and hands each parsed JSON
 * reply, or null on any failure, back to the main thread. Because the executor is single-threaded,
 * requests run one at a time in submission order, which callers and tests rely on. consumeProp is
 * one such request whose reply goes through ConsumePropHandler.
 */
package com.ixsavex.game.snake.module.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixsavex.game.snake.module.login.LoginHelper;
import com.ixsavex.game.snake.module.net.handler.ConsumePropHandler;

import org.json.JSONObject;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class HttpUtil {
    public static String baseUrl = "http://localhost:8080/";
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void request(String action, Consumer<JSONObject> callback, Object... params) {
        executor.execute(() -> {
            String url = baseUrl + action + "?uid=" + LoginHelper.getLoginUser().id;
            // Params are name, value pairs: request("addCoin", cb, "count", 1000) for uid guest
            // builds baseUrl + "addCoin?uid=guest&count=1000". An odd count throws here, and then
            // the callback never runs.
            for (int i = 0; i < params.length; i += 2) {
                url += "&" + params[i] + "=" + params[i + 1];
            }
            JSONObject json = null;
            try {
                json = new JSONObject(new String(new URL(url).openStream().readAllBytes(), "UTF-8"));
            } catch (Exception ignored) {
            }
            // Any failure, in connecting or in parsing, leaves json null, and this final copy lets
            // the posted lambda capture it.
            JSONObject answer = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(answer));
        });
    }

    public static void consumeProp(Context context, int propType, int propId, int count, boolean showLoading,
            ConsumePropHandler.CommonCallback callback) {
        request("consumeProp", json -> ConsumePropHandler.handle(json, propType, callback),
                "propType", propType, "propId", propId, "count", count);
    }
}
