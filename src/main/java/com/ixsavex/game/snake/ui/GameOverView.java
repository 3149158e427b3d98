/*
 * Shows the end-of-round panel with the snake's final length and kill count, and offers four
 * actions: return, restart, revive and leaderboard. setData fills the numbers, keeps all-time and
 * weekly bests in SPUtils preferences, and uploads each result through LeaderBoardUtil. Restart
 * may first play a full-screen ad, and the static lastShowAdTime throttles ads across every
 * instance. Revive spends coins through HttpUtil.consumeProp. Hiding goes only through the
 * registered CloseListener, and most actions cast the context to GameActivity, so the view must
 * live inside that activity.
 */
package com.ixsavex.game.snake.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.facebook.appevents.AppEventsLogger;
import com.ixsavex.game.snake.R;
import com.ixsavex.game.snake.activity.GameActivity;
import com.ixsavex.game.snake.activity.LeaderBroadActivity;
import com.ixsavex.game.snake.helper.dialog.CloseListener;
import com.ixsavex.game.snake.helper.dialog.ICloseView;
import com.ixsavex.game.snake.module.game.util.ToastUtil;
import com.ixsavex.game.snake.module.login.LoginHelper;
import com.ixsavex.game.snake.module.net.HttpUtil;
import com.ixsavex.game.snake.module.net.api.UserApi;
import com.ixsavex.game.snake.module.net.handler.ConsumePropHandler;
import com.ixsavex.game.snake.module.util.SPUtils;
import com.ixsavex.game.snake.module.util.StatisticsUtil;
import com.ixsavex.game.snake.module.util.VoiceUtil;
import com.ixsavex.game.snake.purchase.PurchaseCallBack;
import com.ixsavex.game.snake.util.LeaderBoardUtil;
import com.ixsavex.game.snake.util.thirdLogin.IUpdateLoginInfo;
import com.ixsavex.game.snake.util.thirdLogin.anzhi.AnzhiUtil;

public class GameOverView extends LinearLayout implements View.OnClickListener, ICloseView {
    private TextView gameOverViewLength;
    private TextView gameOverViewKill;
    private TextView gameOverViewBackImage;
    private TextView gameOverViewRestartImage;
    private TextView gameOverViewReviveImage;
    private Context mContext;
    private CloseListener mCloseListener;
    private TextView gameOverViewRankingText;
    private TextView gameOverViewReviveText;
    private ShareView shareView;
    private AppEventsLogger logger;
    /**
     * Both listeners are static, so each new view's init overwrites them. onAdClose hands the
     * current pair back to AnzhiUtil.loadAd for the next ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener actionListener;
    public static TTAdNative.FullScreenVideoAdListener videoAdlistener;
    /**
     * The -1 start makes the current time minus it far above 30000, so the first restart of the
     * process takes the ad path.
     */
    private static long lastShowAdTime = -1;

    public GameOverView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GameOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        logger = AppEventsLogger.newLogger(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.game_over_view, this);
        gameOverViewLength = findViewById(R.id.game_over_view_length);
        gameOverViewKill = findViewById(R.id.game_over_view_kill);
        gameOverViewBackImage = findViewById(R.id.game_over_view_back_image);
        gameOverViewRestartImage = findViewById(R.id.game_over_view_restart_image);
        gameOverViewReviveImage = findViewById(R.id.game_over_view_revive_image);
        gameOverViewRankingText = findViewById(R.id.game_view_ranking);
        gameOverViewReviveText = findViewById(R.id.game_over_view_revive_coin);
        // The share view gets the latest length from setData, so it always reflects the most
        // recent round.
        shareView = new ShareView(mContext, 1);

        gameOverViewRankingText.setOnClickListener(this);
        gameOverViewBackImage.setOnClickListener(this);
        gameOverViewRestartImage.setOnClickListener(this);
        gameOverViewReviveImage.setOnClickListener(this);
        actionListener=  new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Stamping the close time starts the 30-second window in doReStartGameWithAd, so a
                // restart soon after an ad skips the next one.
                lastShowAdTime = System.currentTimeMillis();
                doReStartGame();
                // The next ad is loaded as soon as this one closes, reusing the same static
                // listeners.
                AnzhiUtil.loadAd(actionListener, videoAdlistener);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        };
        videoAdlistener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // As with a closed ad, the time is stamped; only a game that is over restarts.
                lastShowAdTime = System.currentTimeMillis();
                if (isShown()) doReStartGame();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        };
    }
    /**
     * The revive controls are hidden in two different ways. The image becomes INVISIBLE and keeps
     * its layout space, so the other buttons stay in place. The coin text becomes GONE and
     * collapses.
     */
    public void setData(int killCount, int lengthCount, int debugCoins, boolean showRevive) {
        gameOverViewLength.setText(lengthCount + "");
        gameOverViewKill.setText(killCount + "");
        sendScore(killCount, lengthCount, debugCoins);
        shareView.setScore(lengthCount);
        if (!showRevive){
            gameOverViewReviveImage.setVisibility(INVISIBLE);
            gameOverViewReviveText.setVisibility(GONE);
        }else {
            gameOverViewReviveImage.setVisibility(VISIBLE);
            gameOverViewReviveText.setVisibility(VISIBLE);
        }
    }

    /**
     * Each of the four stored stats is overwritten only when the new value is strictly greater.
     * For example, with KILL stored as 5, a round with 5 kills writes nothing, while 7 kills
     * writes 7. The weekly pair follows the same rule through getWeekScore and saveWeekScore.
     */
    private void sendScore(int killCount, int lengthCount, int debugCoins) {
        if (SPUtils.getInstance(getContext()).getInt("KILL", 0) < killCount) {
            SPUtils.getInstance(getContext()).put("KILL", killCount);
        }
        if (SPUtils.getInstance(getContext()).getWeekScore("KILL") < killCount){
            SPUtils.getInstance(getContext()).saveWeekScore("KILL", killCount);
        }
        if (SPUtils.getInstance(getContext()).getInt("LENGTH", 0) < lengthCount) {
            SPUtils.getInstance(getContext()).put("LENGTH", lengthCount);
        }
        if (SPUtils.getInstance(getContext()).getWeekScore("LENGTH") < lengthCount){
            SPUtils.getInstance(getContext()).saveWeekScore("LENGTH", lengthCount);
        }
        // The upload runs after every round, whether or not a best was beaten.
        new LeaderBoardUtil().upLoadScore(getContext(), killCount, lengthCount);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id, and a click on any other view does nothing.
        if (v.getId() == gameOverViewBackImage.getId()) {
            logger.logEvent("return_gameover");
            doReturn();
        } else if (v.getId() == gameOverViewRestartImage.getId()) {
            logger.logEvent("again");
            doReStartGameWithAd();
            StatisticsUtil.getInstance().logEvent(getContext(), "CLICK_Again");
        } else if (v.getId() == gameOverViewReviveImage.getId()) {
            logger.logEvent("resurrect");
            doReviveSelfWithAD();
            StatisticsUtil.getInstance().logEvent(getContext(), "CLICK_Resurrect");
        } else if (v.getId() == gameOverViewRankingText.getId()) {
            logger.logEvent("leaderbroad_gameover");
            // The leaderboard opens on top without hiding this panel, so the panel is still
            // showing after returning.
            mContext.startActivity(new Intent(mContext, LeaderBroadActivity.class));
        }
    }

    /**
     * The panel is hidden before the activity finishes. The cast fails if the view was built with
     * a non-Activity context.
     */
    public void doReturn() {
        doHide();
        ((Activity) mContext).finish();
    }

    /**
     * Every path here, including the recent-ad window and the low-coin check, ends in
     * doReviveSelf.
     */
    public void doReviveSelfWithAD() {
        if (System.currentTimeMillis() - lastShowAdTime < 60000) {
            doReviveSelf();
            return;
        }
        if (LoginHelper.getLoginUser().coin < 200) {
            doReviveSelf();
            return;
        }
        doReviveSelf();
    }

    public void doReviveSelf() {
        // On success the coin display refreshes first, then the panel hides, then the activity
        // revives the snake and music resumes. A failure only shows the server message and leaves
        // the panel up. A shortage of prop type 0 swaps the panel for the buy-coin view, and other
        // prop types are ignored.
        HttpUtil.consumeProp(mContext, 0, 0, 200, true, new ConsumePropHandler.CommonCallback() {
            @Override
            public void onSuccess() {
                ((GameActivity) mContext).refreshCoin();
                doHide();
                ((GameActivity) mContext).doReviveSelf();
                VoiceUtil.getInstance().playBgVoice();
            }

            @Override
            public void onFail(String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onNotEnough(int propType) {
                if (propType == 0) {
                    doHide();
                    ((GameActivity) mContext).showBuyCoinView();
                }
            }
        });
    }

    public void doReStartGameWithAd() {
        // If an ad closed or failed within the last 30000 ms, the game restarts at once with no
        // ad.
        if (System.currentTimeMillis() - lastShowAdTime < 30000) {
            doReStartGame();
            return;
        }
        // The panel is hidden before the ad plays. Both the success and failure callbacks restart
        // the game, so a restart never depends on the ad outcome.
        doHide();
        AnzhiUtil.showAd((Activity) mContext, new IUpdateLoginInfo() {
            @Override
            public void onSuccess(String s, String s1) {
                doReStartGame();
            }

            @Override
            public void onFail(String s) {
                doReStartGame();
            }
        });
    }


    /**
     * The order is: hide the panel, restart through the activity, then sound effects and
     * background music, then a fresh user-info request.
     */
    public void doReStartGame() {
        doHide();
        ((GameActivity) mContext).doReStartGame();
        VoiceUtil.getInstance().startGameVoice();
        VoiceUtil.getInstance().playBgVoice();
        UserApi.getUserInfo(null);
    }


    /**
     * Without a registered listener this does nothing, so the owner must call
     * registerOnCloseListener before any hide can take effect.
     */
    public void doHide() {
        if (mCloseListener != null)
            mCloseListener.onClose();
    }

    @Override
    public void registerOnCloseListener(CloseListener closeListener) {
        // Only one listener is kept, and a later registration replaces the earlier one.
        mCloseListener = closeListener;
    }




    /**
     * On success only the coin display is refreshed. On failure a fixed toast is shown.
     */
    public PurchaseCallBack purchaseCallBack = new PurchaseCallBack() {
        @Override
        public void onSuccess() {
            ((GameActivity) mContext).refreshCoin();
        }

        @Override
        public void onFail() {
            ToastUtil.show("购买失败！");
        }
    };


    /**
     * This behaves the same as purchaseCallBack: it refreshes coins on success and shows the same
     * toast on failure.
     */
    public PurchaseCallBack freeCallBack = new PurchaseCallBack() {
        @Override
        public void onSuccess() {
            ((GameActivity) mContext).refreshCoin();
        }

        @Override
        public void onFail() {
            ToastUtil.show("购买失败！");
        }
    };




}
