/*
 * Drives GameActivity under Robolectric against an in-memory GameServer on a free local port. Each
 * check reads the screen as the visible texts of the coin, length, kill and revive views, after
 * settle has let queued requests finish and their main-thread callbacks run. The cases cover the
 * login balance, best scores and the leaderboard, leaving, restarting, paying for revives until
 * coins run out, buying coins, and an unreachable server.
 */
package com.ixsavex.game.snake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.ixsavex.game.snake.activity.*;
import com.ixsavex.game.snake.module.login.LoginHelper;
import com.ixsavex.game.snake.module.net.*;
import com.ixsavex.game.snake.purchase.Billing;
import com.ixsavex.game.snake.ui.GameOverView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static final int REVIVE = R.id.game_over_view_revive_image, RESTART = R.id.game_over_view_restart_image;
    private GameServer mServer;
    private GameActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mServer = new GameServer(0);
        // Port 0 makes the server pick a free port; baseUrl must point at it before the activity
        // starts, since onCreate's login already sends requests.
        HttpUtil.baseUrl = "http://localhost:" + mServer.server.getAddress().getPort() + "/";
        mActivity = Robolectric.setupActivity(GameActivity.class);
        settle();
    }

    private void settle() throws Exception {
        // Two rounds, because a callback run in the first round can queue another request. Waiting
        // on an empty task on the single-thread executor means every earlier request has finished.
        for (int i = 0; i < 2; i++) {
            HttpUtil.executor.submit(() -> {}).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String shown(int id) {
        TextView view = mActivity.findViewById(id);
        // A hidden view adds nothing, so screen lists only what the player sees.
        return view.isShown() ? " " + view.getText() : "";
    }

    private String screen() {
        return (shown(R.id.coin) + shown(R.id.game_over_view_length) + shown(R.id.game_over_view_kill) + shown(REVIVE)).trim();
    }

    private String over(int kill, int length) throws Exception {
        mActivity.onGameOver(kill, length);
        settle();
        return screen();
    }

    private String click(int id) throws Exception {
        mActivity.findViewById(id).performClick();
        settle();
        return screen();
    }

    @Test
    public void start() {
        assertEquals("500 guest", screen() + " " + LoginHelper.getLoginUser().id);
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void gameOver() throws Exception {
        System.out.println(over(3, 120) + "\n" + over(1, 40));
        assertEquals("500 40 1 复活", click(R.id.game_view_ranking));
        assertNotNull(shadowOf(mActivity).getNextStartedActivity());
        var board = (TextView) shadowOf(Robolectric.setupActivity(LeaderBroadActivity.class)).getContentView();
        assertEquals("最高击杀 3  最长 120\n本周击杀 3  本周最长 120 120", board.getText() + " " + mServer.bestLengths.get("guest"));
    }

    @Test
    public void back() throws Exception {
        over(3, 120);
        click(R.id.game_over_view_back_image);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void restart() throws Exception {
        var lastShowAdTime = GameOverView.class.getDeclaredField("lastShowAdTime");
        lastShowAdTime.setAccessible(true);
        lastShowAdTime.set(null, -1L);
        mServer.coins.put("guest", 700);
        for (int i = 0; i < 2; i++) {
            over(3, 120);
            assertEquals("500", click(RESTART));
        }
        over(3, 120);
        GameOverView.videoAdlistener.onError(0, "");
        assertEquals("500 1 700", screen() + " " + ShadowLog.getLogsForTag("TTAd").size() + " " + LoginHelper.getLoginUser().coin);
    }

    @Test
    public void reviveThenCoinShop() throws Exception {
        // Each revive takes 200 coins: 500 becomes 300, then 100. A third revive at 100 gets no
        // coins, and the latest alert dialog is then used to buy coins.
        for (String coins : new String[] {"300", "100"}) {
            over(3, 120);
            assertEquals(coins, click(REVIVE));
            GameOverView.videoAdlistener.onError(0, "");
            assertEquals(coins + " 120 3", over(3, 120));
            click(RESTART);
        }
        over(3, 120);
        assertEquals("100", click(REVIVE));
        // The unpaid click fails the purchase; the paid one adds 1000 to 100, giving 1100, and the
        // last toast remains the failure message.
        for (boolean paid : new boolean[] {false, true}) {
            Billing.paid = paid;
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            mActivity.showBuyCoinView();
        }
        Billing.paid = false;
        assertEquals("1100 购买失败！", screen() + " " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviveFails() throws Exception {
        // Nothing listens on port 1 here, so requests give null json and the revive shows 网络错误
        // with the screen unchanged.
        HttpUtil.baseUrl = "http://localhost:1/";
        over(3, 120);
        assertEquals("500 120 3 复活 网络错误", click(REVIVE) + " " + ShadowToast.getTextOfLatestToast());
    }
}
