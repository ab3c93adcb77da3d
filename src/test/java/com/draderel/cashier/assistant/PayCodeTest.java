package com.draderel.cashier.assistant;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.mvp.ui.PaymentAct;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PayCodeTest extends StandInTestBase {
    private MainActivity main;
    private View root;

    @After
    public void leaveCashierPage() {
        if (main != null) { // the page's fragment stays registered otherwise and would answer later tests' events
            EventBus.getDefault().unregister(main.getFragmentManager().findFragmentByTag("home"));
        }
    }

    private void cashierPage() throws Exception {
        main = loggedInMain();
        root = main.getWindow().getDecorView();
        click(root, R.id.layCashier);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what MainActivity started itself
    }

    private void keys(String s) {
        for (char c : s.toCharArray()) {
            click(root, c == '.' ? R.id.btnDot : c == '+' ? R.id.btnAdd : DIGITS[c - '0']);
        }
    }

    /** What a keyboard-wedge scan gun types into the window: the code's keys and Enter. */
    private void scan(String code) {
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((code + "\n").toCharArray())) {
            root.dispatchKeyEvent(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PaymentAct payment() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentAct.class, next).setup().get();
    }

    private void waitForStatus(PaymentAct pay, String status) throws Exception {
        waitFor("payment status " + status, () -> status.equals(text(pay.getWindow().getDecorView(), R.id.tvStatus)));
    }

    private static JsonObject bills() throws Exception {
        return call("GetBillDetails?pagesize=10", null).getAsJsonObject("data");
    }

    private static String bill(JsonObject bills) {
        JsonObject b = bills.getAsJsonArray("accountdetails").get(0).getAsJsonObject();
        return b.get("checkouttype").getAsString() + " " + b.get("realpay").getAsString();
    }

    @Test
    public void keyedPayCodeIsPaidAtOnceSpokenRecordedAndClearsThePage() throws Exception {
        cashierPage();
        keys("12.5");
        click(root, R.id.layInput2);
        keys("134567890123456789");
        click(root, R.id.btnPay);
        PaymentAct pay = payment();
        waitForStatus(pay, "收款成功");
        assertEquals("¥12.50", text(pay.getWindow().getDecorView(), R.id.tvAmount));
        assertEquals("成功收款12.50元", spoken());
        assertEquals("微信 12.50", bill(bills()));
        assertEquals("0", text(root, R.id.tvAmtResult));
        assertEquals("", text(root, R.id.et));

        // the same code once more: the server refuses it (status 0) and the page clears the code
        keys("8");
        click(root, R.id.layInput2);
        keys("134567890123456789");
        click(root, R.id.btnPay);
        pay = payment();
        waitForStatus(pay, "收款失败: 付款码已使用，请刷新付款码");
        assertEquals("", text(root, R.id.et));
        assertEquals("8", text(root, R.id.tvAmtResult));
        assertEquals(1, bills().get("totolcount").getAsInt());
    }

    @Test
    public void scannedCodeAboveTheNoPasswordLimitCompletesThroughOrderStatus() throws Exception {
        cashierPage();
        click(root, R.id.btn200);
        scan("281234567890123456");
        assertEquals("281234567890123456", text(root, R.id.et));
        PaymentAct pay = payment();
        waitForStatus(pay, "等待顾客确认");
        assertEquals(0, bills().get("totolcount").getAsInt());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // time for the next status query
        waitForStatus(pay, "收款成功");
        assertEquals("成功收款200.00元", spoken());
        assertEquals("支付宝 200.00", bill(bills()));
        assertEquals("0", text(root, R.id.tvAmtResult));
    }

    @Test
    public void missingOrIllegalCodeOrZeroAmountIsRefusedWithoutPaying() throws Exception {
        cashierPage();
        click(root, R.id.btnPay);
        assertEquals("请扫码或手动输入付款码", ShadowToast.getTextOfLatestToast());
        keys("134567890123456789");
        click(root, R.id.btnPay);
        assertEquals("金额为0或有误", ShadowToast.getTextOfLatestToast());
        click(root, R.id.layInput1);
        keys("5");
        click(root, R.id.layInput2);
        click(root, R.id.btnClear);
        keys("991234567890123456");
        click(root, R.id.btnPay);
        assertEquals("输入的付款码不正确", ShadowToast.getTextOfLatestToast());
        scan("16123456789");
        assertEquals("非法付款码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
