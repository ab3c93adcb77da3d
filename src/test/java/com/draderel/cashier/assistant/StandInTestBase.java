package com.draderel.cashier.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.draderel.cashier.assistant.mvp.module.http.api.QKDApis;
import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.tts.TTSUtil;
import com.draderel.cashier.stub.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in back end for each test where the test hosts file (surefire argLine -Djdk.net.hosts.file)
 * puts api.cashier.example and update.example, with a self-signed certificate for the app's host names
 * (mqtt.cashier.example too) that the JVM trusts through javax.net.ssl.trustStore.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    protected static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    protected static final InetSocketAddress ADDRESS = new InetSocketAddress("127.0.0.2", 443);
    /** Holds key.pem, cert.pem and keys.p12 (password changeit), made once a JVM: Robolectric loads this class once a sandbox. */
    protected static final File CERTS = certificates();
    /** The server's side of TLS, made in the sandbox as set up for a test (an earlier one fails its handshakes there). */
    protected static SSLContext tls;
    protected StandInServer server;

    private static File certificates() {
        String trusted = System.getProperty("javax.net.ssl.trustStore");
        if (trusted != null) {
            return new File(trusted).getParentFile();
        }
        try {
            File dir = Files.createTempDirectory("tls").toFile();
            dir.deleteOnExit();
            openssl(dir, "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=api.cashier.example",
                    "-addext", "subjectAltName=DNS:api.cashier.example,DNS:update.example,DNS:mqtt.cashier.example",
                    "-keyout", "key.pem", "-out", "cert.pem");
            openssl(dir, "pkcs12", "-export", "-in", "cert.pem", "-inkey", "key.pem", "-out", "keys.p12", "-passout", "pass:changeit");
            for (String name : new String[]{"openssl.log", "key.pem", "cert.pem", "keys.p12"}) {
                new File(dir, name).deleteOnExit();
            }
            System.setProperty("javax.net.ssl.trustStore", new File(dir, "keys.p12").getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            return dir;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void openssl(File dir, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "openssl";
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
                .redirectOutput(new File(dir, "openssl.log")).start();
        assertEquals("openssl " + args[0], 0, p.waitFor());
    }

    private static SSLContext serverTls() {
        try (FileInputStream in = new FileInputStream(cert("keys.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "changeit".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String cert(String name) {
        return new File(CERTS, name).getPath();
    }

    @Before
    public void startServer() throws Exception {
        // Robolectric keeps statics: drop the app-wide EventBus with the pages of earlier tests' activities on it
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (tls == null) {
            tls = serverTls();
        }
        server = new StandInServer(StandInServer.DEFAULT_SEED, ADDRESS, tls);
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

    /** Calls the stand-in server with the logged-in ticket as the app does: json posted as the form field, else GET. */
    protected static JsonObject call(String method, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(QKDApis.HOST + method).openConnection();
        c.setRequestProperty("loginticket", Cache.getString(RuntimeEnvironment.getApplication(), "loginticket"));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("json=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
            }
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** The last text TTSUtil spoke, once the engine says it is ready (Robolectric's never does by itself). */
    protected static String spoken() throws Exception {
        Field f = TTSUtil.class.getDeclaredField("tts");
        f.setAccessible(true);
        ShadowTextToSpeech tts = shadowOf((TextToSpeech) f.get(null));
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
