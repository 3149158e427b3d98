/*
 * Preloads one full-screen video ad and keeps it in a static slot until it is shown. loadAd passes
 * load errors to the given listener and attaches the interaction listener to a loaded ad. showAd
 * empties the slot, so each ad shows at most once and another loadAd is needed for the next. When
 * no ad is ready, showAd calls onSuccess(null, null) at once so the caller goes on without an ad.
 */
package com.ixsavex.game.snake.util.thirdLogin.anzhi;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ixsavex.game.snake.util.thirdLogin.IUpdateLoginInfo;

public class AnzhiUtil {
    private static TTFullScreenVideoAd mAd;

    public static void loadAd(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener actionListener,
            TTAdNative.FullScreenVideoAdListener listener) {
        new TTAdNative().loadFullScreenVideoAd(new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(actionListener);
                mAd = ad;
            }
        });
    }

    public static void showAd(Activity activity, IUpdateLoginInfo callback) {
        TTFullScreenVideoAd ad = mAd;
        mAd = null;
        if (ad == null) {
            callback.onSuccess(null, null);
        } else {
            ad.showFullScreenVideoAd(activity);
        }
    }
}
