package com.ixsavex.game.snake.module.util;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

/**
 * Sends a named analytics event through the Facebook app-events logger, creating a fresh logger
 * for the given context on each call.
 */
public class StatisticsUtil {
    private static final StatisticsUtil instance = new StatisticsUtil();

    public static StatisticsUtil getInstance() {
        return instance;
    }

    public void logEvent(Context context, String event) {
        AppEventsLogger.newLogger(context).logEvent(event);
    }
}
