/*
 * Reports a purchase's outcome through onSuccess or onFail, neither taking arguments.
 */
package com.ixsavex.game.snake.purchase;

public interface PurchaseCallBack {
    void onSuccess();

    void onFail();
}
