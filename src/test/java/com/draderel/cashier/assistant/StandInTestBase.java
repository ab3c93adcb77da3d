package com.draderel.cashier.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in back end for each test and points the app's HTTP at it through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers come back on other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Logs in through the stand-in server as admin of qkd8001 and opens MainActivity as LoginAct does. */
    protected MainActivity loggedInMain() throws Exception {
        Cache.setString(RuntimeEnvironment.getApplication(), "businessAccount", "qkd8001");
        Cache.setString(RuntimeEnvironment.getApplication(), "userAccount", "admin");
        Cache.setString(RuntimeEnvironment.getApplication(), "password", "E10ADC3949BA59ABBE56E057F20F883E");
        final Activity login = Robolectric.buildActivity(com.draderel.cashier.assistant.mvp.ui.LoginAct.class).setup().get();
        waitFor("MainActivity started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
