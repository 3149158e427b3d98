// Stand-in for the TT ad SDK's ad loader: every load fills.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public void loadFullScreenVideoAd(FullScreenVideoAdListener listener) {
        // Fills at once; real SDK loads asynchronously.
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        default void onFullScreenVideoCached() {
        }
    }
}
