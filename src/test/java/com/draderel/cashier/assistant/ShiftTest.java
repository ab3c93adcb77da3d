package com.draderel.cashier.assistant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.draderel.cashier.assistant.mvp.ui.LoginAct;
import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.utils.Cache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShiftTest extends StandInTestBase {

    @Before
    public void allowOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Calls the stand-in server with the logged-in ticket as the app does: json posted as a form field, else GET. */
    private static String post(String method, String json) throws Exception {
        return call(method, json).toString();
    }

    private static void pay(String code, String cash) throws Exception {
        String answer = post("BarCodeCosume", "{\"DynamicId\":\"" + code + "\",\"totalCash\":\"" + cash + "\"}");
        assertTrue(answer, answer.contains("\"status\":1"));
    }

    private static View shiftTab(MainActivity main, final int waitId, final String value) throws Exception {
        click(main.getWindow().getDecorView(), R.id.layShiftNote);
        final View root = main.getFragmentManager().findFragmentByTag("news").getView(); // ids repeat across the tabs
        waitFor(value, () -> value.equals(text(root, waitId)));
        return root;
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void waitDialogMsg(final String msg) throws Exception {
        waitFor("dialog " + msg, () -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.txt_msg) != null
                && msg.equals(text(dialogView(R.id.txt_msg).getRootView(), R.id.txt_msg)));
    }

    private static ListView list(View root) {
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) root.findViewById(R.id.lv)).getRefreshableView();
    }

    /** Drags the pull-to-refresh host by dy pixels (positive: pull down). */
    private static void pull(View host, float dy) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {300, 300 + dy / 3, 300 + dy, 300 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            host.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statisticsThenHandOverThenHistory() throws Exception {
        MainActivity main = loggedInMain();
        pay("134567890123456789", "12.50");
        pay("281234567890123456", "30");
        View root = shiftTab(main, R.id.tvTotal, "42.50");
        assertEquals("12.50", text(root, R.id.tvWechat));
        assertEquals("30.00", text(root, R.id.tvAlipay));
        assertEquals("0.00", text(root, R.id.tvStoreValue));
        assertTrue(text(root, R.id.tvTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        click(root, R.id.tvShiftNote);
        dialogView(R.id.layLeft).performClick(); // 确定
        waitDialogMsg("交班成功! 退出系统");
        dialogView(R.id.btn_neg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", Cache.getString(main, "password"));
        assertEquals("", Cache.getString(main, "loginticket"));

        final View history = shiftTab(loggedInMain(), R.id.tvTotal, "0.00");
        // the tab loads the history too; tapping 交班记录 before it is back would ask a second time
        waitFor("the history loaded with the tab", () -> list(history).getAdapter().getCount() == 1);
        click(history, R.id.tvHistory);
        waitFor("the detail of the closed shift", () -> "42.50".equals(text(history, R.id.tvTotalShift)));
        assertEquals(1, list(history).getAdapter().getCount());
        assertEquals("12.50", text(history, R.id.tvWechat2));
        assertEquals("30.00", text(history, R.id.tvAlipay2));
        assertTrue(text(history, R.id.tvShiftTime).startsWith("交班时间:  "));
    }

    @Test
    public void historyPagesReloadsShowsTappedRowAndFiltersByDate() throws Exception {
        final MainActivity main = loggedInMain();
        pay("101234567890123456", "5");
        post("AddShiftNote", "{}"); // the oldest shift: 5.00
        for (int i = 0; i < 20; i++) {
            post("AddShiftNote", "{}");
        }
        final View root = shiftTab(main, R.id.tvTotal, "0.00");
        final ListView lv = list(root);
        waitFor("the first page", () -> lv.getAdapter().getCount() == 20);
        click(root, R.id.tvHistory);
        lv.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        pull(root.findViewById(R.id.lv), -300);
        waitFor("the second page", () -> lv.getAdapter().getCount() == 21);

        lv.setSelection(20);
        shadowOf(Looper.getMainLooper()).idle();
        lv.getChildAt(lv.getChildCount() - 1).performClick();
        waitFor("the tapped shift's detail", () -> "5.00".equals(text(root, R.id.tvTotalShift)));

        pay("111234567890123456", "7");
        post("AddShiftNote", "{}");
        lv.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(root.findViewById(R.id.lv), 300);
        waitFor("the reloaded first page", () -> lv.getAdapter().getCount() == 20
                && "7.00".equals(text(root, R.id.tvTotalShift)));

        click(root, R.id.laySearchTime);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        ((NumberPicker) dialogView(R.id.pickStartYear)).setValue(lastYear);
        ((NumberPicker) dialogView(R.id.pickEndYear)).setValue(lastYear);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.pickSure);
        assertTrue(text(root, R.id.tvSearchTime).startsWith(lastYear + "年"));
        click(root, R.id.btnSearch);
        waitFor("an empty history", () -> root.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.lv).getVisibility());

        click(root, R.id.laySearchTime);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.pickClear);
        assertEquals("", text(root, R.id.tvSearchTime));
        click(root, R.id.btnSearch);
        waitFor("the history again", () -> lv.getAdapter().getCount() == 20);

        click(root, R.id.btnBack);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layInfo).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layHistory).getVisibility());
    }

    @Test
    public void cancelSendsNothingAndAFailedHandOverStays() throws Exception {
        MainActivity main = loggedInMain();
        String ticket = Cache.getString(main, "loginticket");
        View root = shiftTab(main, R.id.tvTotal, "0.00");
        click(root, R.id.tvShiftNote);
        Dialog shiftDialog = ShadowDialog.getLatestDialog();
        dialogView(R.id.layRight).performClick(); // 取消
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shiftDialog.isShowing());

        click(root, R.id.tvShiftNote);
        Cache.setString(main, "loginticket", "expired");
        dialogView(R.id.layLeft).performClick();
        waitDialogMsg("尚未登录或登录已失效，请重新登录");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        Cache.setString(main, "loginticket", ticket);
        assertTrue(post("GetShiftNotePaged", null).contains("\"Count\":0"));
    }
}
