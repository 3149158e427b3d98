/*
 * Fetches user info and copies its coin field into the shared user. After a failed request the old
 * balance stays, and the callback still runs on the main thread.
 */
package com.ixsavex.game.snake.module.net.api;

import com.ixsavex.game.snake.module.login.LoginHelper;
import com.ixsavex.game.snake.module.net.HttpUtil;

public class UserApi {
    public static void getUserInfo(Runnable callback) {
        HttpUtil.request("getUserInfo", json -> {
            if (json != null) {
                LoginHelper.getLoginUser().coin = json.optInt("coin");
            }
            if (callback != null) {
                callback.run();
            }
        });
    }
}
