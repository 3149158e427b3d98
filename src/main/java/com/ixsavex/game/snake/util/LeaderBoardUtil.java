/*
 * Uploads kill and length counts under the current uid to uploadScore, ignoring the reply.
 */
package com.ixsavex.game.snake.util;

import android.content.Context;

import com.ixsavex.game.snake.module.net.HttpUtil;

public class LeaderBoardUtil {
    public void upLoadScore(Context context, int killCount, int lengthCount) {
        HttpUtil.request("uploadScore", json -> {}, "kill", killCount, "length", lengthCount);
    }
}
