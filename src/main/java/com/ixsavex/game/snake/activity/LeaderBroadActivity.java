/*
 * Shows the saved best kill and length, and this week's bests, as one text view. The values come
 * from the KILL and LENGTH keys and their week-suffixed forms, and a missing value reads as 0.
 */
package com.ixsavex.game.snake.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixsavex.game.snake.module.util.SPUtils;

public class LeaderBroadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtils spUtils = SPUtils.getInstance(this);
        TextView textView = new TextView(this);
        textView.setText("最高击杀 " + spUtils.getInt("KILL", 0) + "  最长 " + spUtils.getInt("LENGTH", 0)
                + "\n本周击杀 " + spUtils.getWeekScore("KILL") + "  本周最长 " + spUtils.getWeekScore("LENGTH"));
        setContentView(textView);
    }
}
