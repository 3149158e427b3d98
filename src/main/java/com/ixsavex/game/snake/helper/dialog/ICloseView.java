/*
 * Lets a view take the listener it calls when it closes.
 */
package com.ixsavex.game.snake.helper.dialog;

public interface ICloseView {
    void registerOnCloseListener(CloseListener closeListener);
}
