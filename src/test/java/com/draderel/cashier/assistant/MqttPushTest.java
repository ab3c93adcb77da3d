package com.draderel.cashier.assistant;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.draderel.cashier.assistant.View.ViewManager;
import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.services.PlusService;
import com.draderel.cashier.assistant.services.mqtt.MqttManager;
import com.draderel.cashier.assistant.services.mqtt.MqttPushMsgService;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.Data;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own wss://mqtt.cashier.example reaches a local mosquitto: the name through the test hosts file
 * (surefire argLine -Djdk.net.hosts.file), TLS through StandInTestBase's self-signed certificate.
 * A plain listener on a free loopback port lets the test read what arrives.
 */
public class MqttPushTest extends StandInTestBase {
    private static final String POS = "com.example.pos";
    private static File dir;
    private static Process broker;
    private static int plainPort;
    private ServiceController<MqttPushMsgService> push;

    @BeforeClass
    public static void startBroker() throws Exception {
        dir = Files.createTempDirectory("mqtt").toFile();
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            plainPort = s.getLocalPort();
        }
        // mosquitto 2.0 will not start with a websockets listener alone, and must stay root to bind 443 and read the key
        String conf = "user root\nlog_type all\nlog_dest file " + inDir("broker.log") + "\nallow_anonymous true\n"
                + "listener " + plainPort + " 127.0.0.1\n"
                + "listener 443 127.0.0.1\nsocket_domain ipv4\nprotocol websockets\n"
                + "certfile " + cert("cert.pem") + "\nkeyfile " + cert("key.pem") + "\n";
        Files.write(new File(inDir("mosquitto.conf")).toPath(), conf.getBytes(StandardCharsets.UTF_8));
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", inDir("mosquitto.conf")).redirectErrorStream(true)
                .redirectOutput(new File(inDir("mosquitto.out"))).start();
        long end = System.currentTimeMillis() + 15000;
        while (!brokerLog().contains(" running")) {
            if (!broker.isAlive() || System.currentTimeMillis() > end) {
                fail("mosquitto did not start: " + brokerLog() + new String(Files.readAllBytes(new File(inDir("mosquitto.out")).toPath())));
            }
            Thread.sleep(50);
        }
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        broker.destroy();
        broker.waitFor();
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
    }

    /** Robolectric keeps statics across tests: drop a MqttManager left by another test's context. */
    @Before
    public void dropStaleMqttManager() {
        MqttManager.release();
    }

    @After
    public void stopPushService() {
        if (push != null) {
            push.destroy();
        }
    }

    private static String inDir(String name) {
        return new File(dir, name).getPath();
    }

    private static String brokerLog() throws Exception {
        File log = new File(inDir("broker.log"));
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Hosts MqttPushMsgService as Android would, with Paho's MqttService bound for MqttAndroidClient. */
    private void hostPushService(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent()));
        push = Robolectric.buildService(MqttPushMsgService.class, intent).create().startCommand(0, 1);
    }

    private static void waitForSubscribed(final String topic) throws Exception {
        waitFor(topic + " connected and subscribed", () -> brokerLog().contains(" as " + topic + " (")
                && brokerLog().contains("Received SUBSCRIBE from " + topic + "\n")
                && brokerLog().contains(": \t" + topic + " (QoS 2)"));
    }

    /** The selected app shows text in its pay window: the accessibility event PlusService gets. */
    private static void show(PlusService plus, String text) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(POS);
        AccessibilityNodeInfo amount = AccessibilityNodeInfo.obtain();
        amount.setText(text);
        shadowOf(root).addChild(amount);
        shadowOf(plus).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(POS);
        event.setClassName(POS + ".PayActivity");
        plus.onAccessibilityEvent(event);
    }

    /** Messages that Paho's MqttService has stored as arrived and no client has acknowledged yet. */
    private static long unacknowledged() {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("mqttAndroidService.db");
        if (!db.exists()) {
            return 0;
        }
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(d, "MqttArrivedMessageTable");
        }
    }

    private static String next(final BlockingQueue<String> got) throws Exception {
        waitFor("a message at the broker", () -> !got.isEmpty());
        return got.poll();
    }

    @Test
    public void mainConnectsAndEachNewCaptureArrivesAtTheBroker() throws Exception {
        MainActivity main = loggedInMain();
        Intent started;
        do {
            started = shadowOf(main.getApplication()).getNextStartedService();
        } while (started != null && !MqttPushMsgService.class.getName().equals(started.getComponent().getClassName()));
        if (started == null) {
            fail("MainActivity did not start MqttPushMsgService");
        }
        hostPushService(started);
        waitForSubscribed("wireless_admin_qkd8001");

        final BlockingQueue<String> got = new LinkedBlockingQueue<>();
        MqttClient reader = new MqttClient("tcp://127.0.0.1:" + plainPort, "reader", new MemoryPersistence());
        reader.connect();
        reader.subscribe("wireless_admin_qkd8001", (topic, message) -> got.add(new String(message.getPayload(), "UTF-8")));

        Data config = new Data();
        config.setPackagename(POS);
        config.setUitag(POS + ".PayActivity");
        config.setViewIdresourcename("");
        ViewManager.getInstance(main.getApplicationContext()).setConfig(config);
        Cache.setString(main, "pref_selected_packages", POS); // setConfig saves it too, unless ViewManager is another test's
        PlusService plus = Robolectric.setupService(PlusService.class);
        show(plus, "合计 ¥1,012.50");
        // back on the subscribed topic, Paho's service keeps the message until the app's client takes it (on the main looper)
        long end = System.currentTimeMillis() + 15000;
        while (unacknowledged() == 0) {
            assertTrue("the message came back to the app's client", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        waitFor("the app's client to take the message", () -> unacknowledged() == 0);
        String json = next(got);
        assertTrue(json, json.matches("\\{\"payTime\":\"\\d{13}\",\"totalMoney\":\"1012.50\",\"diffSec\":\"5\"\\}"));
        // the same amount again is not sent twice; a new one is
        show(plus, "合计 ¥1,012.50");
        show(plus, "合计 ¥8.00");
        assertTrue(next(got).contains("\"totalMoney\":\"8.00\""));
        reader.disconnect();
    }

    @Test
    public void withoutNetworkItConnectsOnTheRetryThreeSecondsLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Cache.setString(app, "userAccount", "cashier01");
        Cache.setString(app, "businessAccount", "qkd8001");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        hostPushService(new Intent(app, MqttPushMsgService.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(brokerLog().contains("wireless_cashier01_qkd8001"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForSubscribed("wireless_cashier01_qkd8001");
    }
}
