package com.draderel.cashier.assistant;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.draderel.cashier.assistant.mvp.ui.LoginAct;
import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.utils.Cache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends StandInTestBase {

    private Activity typeAndLogin(String account, String user, String password) {
        Activity login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.etBusinessAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etUserAccount)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        click(login.getWindow().getDecorView(), R.id.btnLogin);
        return login;
    }

    @Test
    public void logsInThroughTheServerAndOpensMain() throws Exception {
        final Activity login = typeAndLogin("qkd8001", "admin", "123456");
        waitFor("MainActivity started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(Cache.getString(login, "loginticket").length() > 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        android.view.View root = main.getWindow().getDecorView();
        assertEquals("qkd8001", text(root, R.id.tvAccount));
        assertEquals("admin", text(root, R.id.tvUserAccount));
        assertEquals("钱客多助手V4.1.7", text(root, R.id.tvVersion));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        final Activity login = typeAndLogin("qkd8001", "admin", "000000");
        waitFor("an error toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("密码"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Cache.getString(login, "loginticket"));
    }

    @Test
    public void emptyFieldIsRefusedWithoutAsking() throws Exception {
        Activity login = typeAndLogin("qkd8001", "", "123456");
        assertEquals("请输入用户账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void savedPasswordLogsInAtOnce() throws Exception {
        MainActivity main = loggedInMain();
        assertEquals("qkd8001", text(main.getWindow().getDecorView(), R.id.tvAccount));
    }
}
