package com.draderel.cashier.assistant;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.mvp.ui.bean.BillListBean;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BillTest extends StandInTestBase {

    private MainActivity main;
    private View bill;
    private final List<String> made = new ArrayList<>();

    /** Logs in, lets the bill page's first (empty) load finish, then makes the bills through the server. */
    private void openWith(int scanBills, boolean cardBill) throws Exception {
        main = loggedInMain();
        bill = main.getFragmentManager().findFragmentByTag("bill").getView();
        waitFor("first load", () -> bill.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        if (cardBill) {
            made.add(pay("MemberCardPay", "{\"money\":\"30\",\"memberCardId\":\"6600001\",\"password\":\"123456\"}"));
        }
        for (int i = 0; i < scanBills; i++) {
            made.add(pay("BarCodeCosume", "{\"DynamicId\":\"" + String.format("13%016d", i) + "\",\"totalCash\":\"12.5\"}"));
        }
        click(main.getWindow().getDecorView(), R.id.layBill);
        waitForRows(Math.min(made.size(), 20));
    }

    private String pay(String method, String json) throws Exception {
        JsonObject answer = call(method, json);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("orderno").getAsString();
    }

    private ListView list() {
        return ((PullToRefreshListView) bill.findViewById(R.id.lv)).getRefreshableView();
    }

    private void waitForRows(final int n) throws Exception {
        waitFor(n + " rows", () -> list().getAdapter().getCount() == n
                && bill.findViewById(R.id.empty).getVisibility() == (n == 0 ? View.VISIBLE : View.GONE));
    }

    private String row(int pos) {
        return ((BillListBean.AccountdetailsBean) list().getAdapter().getItem(pos)).getBillnumber();
    }

    private void search() {
        click(bill, R.id.btnSearch);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String msg(Dialog d) {
        return ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
    }

    private Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void clickIn(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** Drags the bill list by dy pixels with real touch events. */
    private void pull(float dy) {
        PullToRefreshListView lv = (PullToRefreshListView) bill.findViewById(R.id.lv);
        float x = lv.getWidth() / 2f, y = dy > 0 ? 10 : lv.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    @Test
    public void tabListsTodaysBillsNewestFirstWithSummaryAndDetail() throws Exception {
        openWith(1, true);
        assertEquals(made.get(1), row(0));
        assertEquals("交易2笔, 共计42.50元", text(bill, R.id.tvSummary));
        waitFor("first detail", () -> text(bill, R.id.tvBillNumber).equals("单据号: " + row(0)));
        assertEquals("微信", text(bill, R.id.tvPayWay));
        assertEquals("散客", text(bill, R.id.tvName));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.tvRevoke).getVisibility());

        list().getChildAt(1).performClick();
        waitFor("tapped detail", () -> text(bill, R.id.tvBillNumber).equals("单据号: " + row(1)));
        assertEquals("储值", text(bill, R.id.tvPayWay));
        assertEquals("张三", text(bill, R.id.tvName));
        assertEquals("30.0", text(bill, R.id.tvFree));
    }

    @Test
    public void dateRangeTypeAndBillNumberNarrowTheList() throws Exception {
        openWith(3, false);
        Calendar c = Calendar.getInstance();
        click(bill, R.id.laySearchTime);
        Dialog d = latestDialog();
        ((NumberPicker) d.findViewById(R.id.pickEndYear)).setValue(c.get(Calendar.YEAR) - 1);
        ((NumberPicker) d.findViewById(R.id.pickStartYear)).setValue(c.get(Calendar.YEAR) - 1);
        ((NumberPicker) d.findViewById(R.id.pickStartDay)).setValue(1);
        ((NumberPicker) d.findViewById(R.id.pickEndDay)).setValue(1);
        clickIn(d, R.id.pickSure);
        String day = (c.get(Calendar.YEAR) - 1) + "年" + (c.get(Calendar.MONTH) + 1) + "月1日";
        assertEquals(day + " 至 " + day, text(bill, R.id.tvSearchTime));
        search();
        waitForRows(0);
        assertEquals("交易0笔, 共计0.00元", text(bill, R.id.tvSummary));

        click(bill, R.id.laySearchTime);
        clickIn(latestDialog(), R.id.pickClear);
        assertEquals("", text(bill, R.id.tvSearchTime));
        search();
        waitForRows(3);

        click(bill, R.id.laySpinner);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView types = (ListView) popup.getContentView().findViewById(R.id.spinerListView);
        types.performItemClick(types.getChildAt(2), 2, 2);
        assertFalse(popup.isShowing());
        assertEquals("充值", text(bill, R.id.tvSpinner));
        search();
        waitForRows(0);
        click(bill, R.id.laySpinner);
        types.performItemClick(types.getChildAt(1), 1, 1);
        search();
        waitForRows(3);

        String wanted = row(1);
        ((EditText) bill.findViewById(R.id.etSearchBillNumber)).setText(wanted.substring(wanted.length() - 6));
        search();
        waitForRows(1);
        assertEquals(wanted, row(0));
        assertEquals("交易1笔, 共计12.50元", text(bill, R.id.tvSummary));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownReloads() throws Exception {
        openWith(23, false);
        assertEquals("交易23笔, 共计287.50元", text(bill, R.id.tvSummary));
        list().setSelection(19);
        idle();
        pull(-300);
        waitForRows(23);
        assertEquals(made.get(0), row(22));
        list().setSelection(0);
        idle();
        pull(300);
        waitForRows(20);
    }

    @Test
    public void revokeAfterConfirmGivesTheCardMoneyBack() throws Exception {
        openWith(0, true);
        waitFor("detail", () -> text(bill, R.id.tvBillNumber).equals("单据号: " + row(0)));
        assertEquals(470, call("ReadMemberCard?cardNo=6600001", null).getAsJsonObject("data").get("availableValue").getAsInt());
        click(bill, R.id.tvRevoke);
        Dialog confirm = latestDialog();
        assertEquals("确定退单?", msg(confirm));
        clickIn(confirm, R.id.btn_pos);
        waitFor("revoked", () -> latestDialog() != confirm);
        assertEquals("退单成功", msg(latestDialog()));
        assertEquals(View.INVISIBLE, bill.findViewById(R.id.tvRevoke).getVisibility());
        idle();
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.tvItemState).getVisibility());
        assertEquals(500, call("ReadMemberCard?cardNo=6600001", null).getAsJsonObject("data").get("availableValue").getAsInt());
        list().getChildAt(0).performClick();
        waitFor("detail reloaded", () -> text(bill, R.id.tvStatus).equals("已撤单"));
        JsonObject again = call("RevokeBillManagement", "{\"guid\":\"" + row(0) + "\",\"billtype\":\"6\"}");
        assertEquals("220 该单据已撤单", again.get("code").getAsInt() + " " + again.get("msg").getAsString());
    }

    @Test
    public void revokeAfterAReloadRevokesTheBillThenShown() throws Exception {
        openWith(1, true);
        list().getChildAt(1).performClick();
        waitFor("tapped detail", () -> text(bill, R.id.tvBillNumber).equals("单据号: " + row(1)));
        search();
        waitFor("first detail again", () -> text(bill, R.id.tvBillNumber).equals("单据号: " + row(0)));
        click(bill, R.id.tvRevoke);
        final Dialog confirm = latestDialog();
        clickIn(confirm, R.id.btn_pos);
        waitFor("revoked", () -> latestDialog() != confirm);
        assertEquals("退单成功", msg(latestDialog()));
        assertEquals(470, call("ReadMemberCard?cardNo=6600001", null).getAsJsonObject("data").get("availableValue").getAsInt());
        idle();
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.tvItemState).getVisibility());
    }

    @Test
    public void revokeOfABillRevokedElsewhereIsRefused() throws Exception {
        openWith(1, false);
        waitFor("detail", () -> text(bill, R.id.tvBillNumber).equals("单据号: " + row(0)));
        JsonObject first = call("RevokeBillManagement", "{\"guid\":\"" + row(0) + "\",\"billtype\":\"6\"}");
        assertEquals(200, first.get("code").getAsInt());
        click(bill, R.id.tvRevoke);
        final Dialog confirm = latestDialog();
        clickIn(confirm, R.id.btn_pos);
        waitFor("refusal", () -> latestDialog() != confirm);
        assertEquals("该单据已撤单", msg(latestDialog()));
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.tvItemState).getVisibility());
        assertNotEquals(View.INVISIBLE, bill.findViewById(R.id.tvRevoke).getVisibility());
    }
}
