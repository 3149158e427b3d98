/*
 * Callback for a closable view's close; GameActivity's hides the game-over view.
 */
package com.ixsavex.game.snake.helper.dialog;

public interface CloseListener {
    void onClose();
}
