/*
 * Hosts the game screen. At start it hides the game-over view whenever that view closes, preloads
 * a video ad with GameOverView's shared listeners, and starts vivo login; a successful login
 * stores the open id as the uid and then fetches the coin balance for the coin label. Game over
 * shows the game-over view with kill, length, balance and whether a revive is still allowed. The
 * buy-coin dialog charges through Billing and reports to the game-over view's purchase callback.
 */
package com.ixsavex.game.snake.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixsavex.game.snake.R;
import com.ixsavex.game.snake.module.game.util.ToastUtil;
import com.ixsavex.game.snake.module.login.LoginHelper;
import com.ixsavex.game.snake.module.net.HttpUtil;
import com.ixsavex.game.snake.module.net.api.UserApi;
import com.ixsavex.game.snake.purchase.Billing;
import com.ixsavex.game.snake.ui.GameOverView;
import com.ixsavex.game.snake.util.thirdLogin.IUpdateLoginInfo;
import com.ixsavex.game.snake.util.thirdLogin.anzhi.AnzhiUtil;
import com.ixsavex.game.snake.util.thirdLogin.vivo.VivoUtil;

public class GameActivity extends Activity implements IUpdateLoginInfo {
    private GameOverView mGameOverView;
    /**
     * True after a revive in the current game and cleared by doReStartGame, so only one revive is
     * offered per game.
     */
    private boolean mReviveUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        mGameOverView = findViewById(R.id.game_over);
        mGameOverView.registerOnCloseListener(() -> mGameOverView.setVisibility(View.GONE));
        AnzhiUtil.loadAd(GameOverView.actionListener, GameOverView.videoAdlistener);
        VivoUtil.initLoginByVivo(this, this);
        VivoUtil.doLoginByVivo(this, this);
    }

    @Override
    public void onSuccess(String openId, String token) {
        // Every later request sends this id as its uid.
        LoginHelper.getLoginUser().id = openId;
        UserApi.getUserInfo(this::refreshCoin);
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(msg);
    }

    public void onGameOver(int kill, int length) {
        mGameOverView.setVisibility(View.VISIBLE);
        mGameOverView.setData(kill, length, LoginHelper.getLoginUser().coin, !mReviveUsed);
    }

    public void doReStartGame() {
        mReviveUsed = false;
    }

    public void doReviveSelf() {
        mReviveUsed = true;
    }

    public void refreshCoin() {
        ((TextView) findViewById(R.id.coin)).setText(LoginHelper.getLoginUser().coin + "");
    }

    public void showBuyCoinView() {
        new AlertDialog.Builder(this).setPositiveButton("购买1000金币", (dialog, which) -> {
            if (Billing.pay()) {
                HttpUtil.request("addCoin", json -> {}, "count", 1000);
                // Runs after addCoin because HttpUtil's single thread handles requests in order,
                // so the balance it reads already includes the 1000 coins.
                UserApi.getUserInfo(mGameOverView.purchaseCallBack::onSuccess);
            } else {
                mGameOverView.purchaseCallBack.onFail();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        VivoUtil.ExitGame(this);
    }
}
