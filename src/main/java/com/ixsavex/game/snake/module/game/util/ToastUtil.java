/*
 * Shows a short toast through the application context, so it needs no Activity, only a created
 * SkApplication.
 */
package com.ixsavex.game.snake.module.game.util;

import android.widget.Toast;

import com.ixsavex.game.snake.SkApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(SkApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
