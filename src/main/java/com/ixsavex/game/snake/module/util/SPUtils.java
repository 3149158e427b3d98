/*
 * Stores int scores in the private "snake" preferences file, both plain and per week, where a
 * weekly key is the name followed by the current week string.
 */
package com.ixsavex.game.snake.module.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SPUtils {
    private final SharedPreferences mSp;
    private final String mWeek;

    private SPUtils(Context context) {
        mSp = context.getSharedPreferences("snake", Context.MODE_PRIVATE);
        // Y is the week-based year and ww the week of year, so weekly keys change each week; the
        // week is fixed when the object is built.
        mWeek = new SimpleDateFormat("YYYYww").format(new Date());
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public void put(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public int getWeekScore(String key) {
        return getInt(key + mWeek, 0);
    }

    public void saveWeekScore(String key, int value) {
        put(key + mWeek, value);
    }
}
