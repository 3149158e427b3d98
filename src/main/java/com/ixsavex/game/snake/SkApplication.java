/*
 * Keeps the running Application in a static field so code without a Context can reach it, and sets
 * up the vivo helper at process start.
 */
package com.ixsavex.game.snake;

import android.app.Application;

import com.ixsavex.game.snake.util.thirdLogin.vivo.VivoUtil;

public class SkApplication extends Application {
    private static SkApplication instance;

    public static SkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        VivoUtil.init(this);
    }
}
