package com.draderel.cashier.assistant;

import android.view.View;

import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.utils.CalculatorUtils;
import com.draderel.cashier.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CalculatorTest extends StandInTestBase {
    private MainActivity main;
    private View root;

    @After
    public void leaveCashierPage() {
        if (main != null) {
            EventBus.getDefault().unregister(main.getFragmentManager().findFragmentByTag("home"));
        }
    }

    private void cashierPage() throws Exception {
        main = loggedInMain();
        root = main.getWindow().getDecorView();
        click(root, R.id.layCashier);
        ShadowToast.reset();
    }

    private void keys(String s) {
        for (char c : s.toCharArray()) {
            click(root, c == '.' ? R.id.btnDot : c == '+' ? R.id.btnAdd : DIGITS[c - '0']);
        }
    }

    private void assertShows(String equation, String amount) {
        assertEquals(equation, text(root, R.id.tvEquation));
        assertEquals(amount, text(root, R.id.tvAmtResult));
    }

    private static String calc(String expression) {
        return Utils.deductZeroAndPoint(CalculatorUtils.getCalculator().calculate(expression));
    }

    @Test
    public void keypadAddsDecimalsAndRefusesAThirdDecimal() throws Exception {
        cashierPage();
        keys("12.5+7.25");
        assertShows("12.5+7.25", "19.75");
        keys(".5"); // a second point in one number is ignored, a third decimal refused
        assertEquals("只能输入小数点后两位", ShadowToast.getTextOfLatestToast());
        assertShows("12.5+7.25", "19.75");
        for (int i = 0; i < 4; i++) {
            click(root, R.id.btnDelete);
        }
        assertShows("12.5+", "12.5");
        keys("+.0.5"); // no second operator, no point right after one
        assertShows("12.5+0.5", "13");
        click(root, R.id.btn500); // a quick key replaces the sum
        assertShows("500", "500");
        click(root, R.id.btnClear);
        assertShows("", "0");
    }

    @Test
    public void keypadRefusesSumsOfOneYiOrMore() throws Exception {
        cashierPage();
        keys("999999999");
        assertEquals("金额不能超过1亿", ShadowToast.getTextOfLatestToast());
        assertShows("99999999", "99999999");
        ShadowToast.reset();
        keys("+1");
        assertEquals("金额不能超过1亿", ShadowToast.getTextOfLatestToast());
        assertShows("99999999+", "99999999");
    }

    @Test
    public void calculatorMultipliesAndDividesBeforeAddingAndSubtracting() {
        assertEquals("14", calc("2+3×4"));
        assertEquals("8.5", calc("10-6÷4"));
        assertEquals("10.5", calc("7÷2×3"));
        assertEquals("5", calc("8-2-1"));
        assertEquals("3.3", calc("1.1+2.2"));
        assertEquals("12", calc("12+")); // an operator not yet followed by a number is left out
    }
}
