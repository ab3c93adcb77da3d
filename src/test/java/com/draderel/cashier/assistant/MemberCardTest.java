package com.draderel.cashier.assistant;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.mvp.ui.PaymentAct;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberCardTest extends StandInTestBase {
    private MainActivity main;
    private Fragment cashier;
    private View root;

    @After
    public void leaveCashierPage() {
        if (cashier != null) {
            EventBus.getDefault().unregister(cashier);
        }
    }

    /** The cashier page in member card mode, once the no-password limit has come from the server. */
    private void memberCardPage() throws Exception {
        main = loggedInMain();
        root = main.getWindow().getDecorView();
        cashier = main.getFragmentManager().findFragmentByTag("home");
        click(root, R.id.layCashier);
        click(root, R.id.tvMemberCard);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what MainActivity started itself
        final Field limit = cashier.getClass().getDeclaredField("maxValueForNoSecret");
        limit.setAccessible(true);
        waitFor("the no-password limit", () -> limit.getInt(cashier) == 100);
    }

    private void pay(int amountKey, String card) {
        click(root, R.id.layInput1);
        click(root, amountKey);
        click(root, R.id.layInput2);
        click(root, R.id.btnClear);
        for (char c : card.toCharArray()) {
            click(root, DIGITS[c - '0']);
        }
        click(root, R.id.btnPay);
    }

    private void waitForMessage(String msg) throws Exception {
        waitFor("message " + msg, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && msg.equals(text(d.getWindow().getDecorView(), R.id.txt_msg));
        });
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static JsonObject server(String method) throws Exception {
        return call(method, null).getAsJsonObject("data");
    }

    private static double balance(String card) throws Exception {
        return server("ReadMemberCard?cardNo=" + card).get("availableValue").getAsDouble();
    }

    @Test
    public void belowTheLimitPaysWithoutPasswordAndRecordsTheBill() throws Exception {
        memberCardPage();
        pay(R.id.btn50, "6600001");
        waitForMessage("支付成功");
        assertEquals("0", text(root, R.id.tvAmtResult));
        assertEquals("成功收款50.00元", spoken());
        assertEquals(450, balance("6600001"), 0);
        JsonObject bill = server("GetBillDetails?pagesize=10").getAsJsonArray("accountdetails").get(0).getAsJsonObject();
        assertEquals("储值 50.00 张三", bill.get("checkouttype").getAsString() + " " + bill.get("realpay").getAsString()
                + " " + bill.get("text").getAsString());
    }

    @Test
    public void aboveTheLimitAsksThePasswordAndRefusesAWrongOne() throws Exception {
        memberCardPage();
        pay(R.id.btn200, "6600001");
        waitFor("the password pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        EditText password = (EditText) pop.getContentView().findViewById(R.id.authcode_password);
        password.setText("000000");
        waitForMessage("会员卡密码错误");
        assertEquals(500, balance("6600001"), 0);

        password.setText("");
        password.setText("123456");
        waitForMessage("支付成功");
        assertFalse(pop.isShowing());
        assertEquals("成功收款200.00元", spoken());
        assertEquals(300, balance("6600001"), 0);
    }

    @Test
    public void missingOrUnknownCardOrTooLowBalanceIsRefused() throws Exception {
        memberCardPage();
        pay(R.id.btn100, "");
        assertEquals("会员卡号为空", ShadowToast.getTextOfLatestToast());
        pay(R.id.btn100, "6609999");
        waitForMessage("会员卡不存在");
        pay(R.id.btn100, "6600002");
        waitFor("the page that says so", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        PaymentAct low = Robolectric.buildActivity(PaymentAct.class, next).setup().get();
        assertEquals("会员卡余额不足", text(low.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals(50, balance("6600002"), 0);
        assertEquals(0, server("GetBillDetails?pagesize=10").get("totolcount").getAsInt());
    }
}
