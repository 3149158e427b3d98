// Stand-in for vivo's account SDK: login signs in a guest with the app id as token; exit confirms.
package com.ixsavex.game.snake.util.thirdLogin.vivo.Util;

import android.app.Activity;
import android.content.Context;

public class VivoUnionHelper {
    private static String mAppId;
    private static AccountCallback mCallback;

    public static void initSdk(Context context, String appId) {
        mAppId = appId;
    }

    public static void registerAccountCallback(AccountCallback callback) {
        mCallback = callback;
    }

    public static void login(Activity activity) {
        mCallback.onLogin("guest", mAppId);
    }

    public static void exit(Activity activity, Runnable onConfirm) {
        onConfirm.run();
    }

    public interface AccountCallback {
        void onLogin(String openId, String token);

        void onLoginFail(String msg);
    }
}
