/*
 * Login result: an open id and token on success, or a message.
 */
package com.ixsavex.game.snake.util.thirdLogin;

public interface IUpdateLoginInfo {
    void onSuccess(String openId, String token);

    void onFail(String msg);
}
