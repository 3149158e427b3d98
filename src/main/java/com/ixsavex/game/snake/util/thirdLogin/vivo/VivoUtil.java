/*
 * Connects the game to the vivo account helper. init stores the app id, initLoginByVivo registers
 * a callback that passes login results to an IUpdateLoginInfo listener, and doLoginByVivo starts
 * login. Call them in that order, because login reports through the callback registered
 * beforehand.
 */
package com.ixsavex.game.snake.util.thirdLogin.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ixsavex.game.snake.util.thirdLogin.IUpdateLoginInfo;
import com.ixsavex.game.snake.util.thirdLogin.vivo.Util.VivoUnionHelper;

public class VivoUtil {

    private static final String TAG = "SkApplication";
    public static final String CP_ID = "YOUR_VIVO_CP_ID";
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    public static final String APP_KEY = "YOUR_VIVO_APP_KEY";

    public static void init(Application application) {
        VivoUnionHelper.initSdk(application, APP_ID);
    }


    /**
     * The helper holds one static callback, so each call replaces the listener set by the previous
     * call.
     */
    public static void initLoginByVivo(Context context, final IUpdateLoginInfo updateLoginInfo) {
        VivoUnionHelper.registerAccountCallback(new VivoUnionHelper.AccountCallback() {
            @Override
            public void onLogin(String openId, String token) {
                updateLoginInfo.onSuccess(openId, token);
            }

            @Override
            public void onLoginFail(String msg) {
                updateLoginInfo.onFail(msg);
            }
        });
    }

    public static void doLoginByVivo(Context context, final IUpdateLoginInfo updateLoginInfo) {
        // The context is cast, so it must be an Activity.
        VivoUnionHelper.login((Activity) context);
    }

    public static void ExitGame(Activity mContext) {
        // The activity is finished only through the confirm callback that the helper runs.
        VivoUnionHelper.exit(mContext, mContext::finish);
    }

}
