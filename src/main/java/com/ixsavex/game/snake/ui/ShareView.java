/*
 * A text view that shows a score as its text, e.g. 120 becomes "120".
 */
package com.ixsavex.game.snake.ui;

import android.content.Context;
import android.widget.TextView;

public class ShareView extends TextView {
    public ShareView(Context context, int type) {
        super(context);
    }

    public void setScore(int score) {
        setText(score + "");
    }
}
