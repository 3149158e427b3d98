/*
 * Turns a consumeProp reply into one outcome: code 0 stores the returned balance, code 1 means too
 * few coins for the prop type, and anything else fails.
 */
package com.ixsavex.game.snake.module.net.handler;

import com.ixsavex.game.snake.module.login.LoginHelper;

import org.json.JSONObject;

public class ConsumePropHandler {
    public static void handle(JSONObject json, int propType, CommonCallback callback) {
        int code = json == null ? -1 : json.optInt("code", -1);
        if (code == 0) {
            LoginHelper.getLoginUser().coin = json.optInt("coin");
            callback.onSuccess();
        } else if (code == 1) {
            callback.onNotEnough(propType);
        } else {
            // A null reply means the request failed, hence the network-error text; a reply without
            // msg gives an empty string.
            callback.onFail(json == null ? "网络错误" : json.optString("msg"));
        }
    }

    public interface CommonCallback {
        void onSuccess();

        void onFail(String message);

        void onNotEnough(int propType);
    }
}
