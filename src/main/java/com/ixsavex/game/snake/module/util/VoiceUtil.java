/*
 * Plays a one-shot start sound and a looping background track from one SoundPool of two streams.
 * Both clips load when the class is first used, so SkApplication must already be created.
 */
package com.ixsavex.game.snake.module.util;

import android.media.SoundPool;

import com.ixsavex.game.snake.R;
import com.ixsavex.game.snake.SkApplication;

public class VoiceUtil {
    private static final VoiceUtil instance = new VoiceUtil();
    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
    private final int mStartId = mSoundPool.load(SkApplication.getInstance(), R.raw.start, 1);
    private final int mBgId = mSoundPool.load(SkApplication.getInstance(), R.raw.bg, 1);
    private int mBgStreamId;

    public static VoiceUtil getInstance() {
        return instance;
    }

    public void startGameVoice() {
        mSoundPool.play(mStartId, 1, 1, 1, 0, 1);
    }

    public void playBgVoice() {
        // play returns 0 on failure, so a failed start is retried on the next call, while a
        // running loop is never started twice.
        if (mBgStreamId == 0) {
            mBgStreamId = mSoundPool.play(mBgId, 1, 1, 1, -1, 1);
        }
    }
}
