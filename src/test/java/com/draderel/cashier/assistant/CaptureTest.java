package com.draderel.cashier.assistant;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;

import com.draderel.cashier.assistant.View.FloatBall;
import com.draderel.cashier.assistant.View.GuideView;
import com.draderel.cashier.assistant.View.ViewManager;
import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.services.PlusService;
import com.draderel.cashier.assistant.services.StartFloatBallService;
import com.draderel.cashier.assistant.utils.Cache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Float ball, 设置 tab, capturing the cashier app's amount view and reading it. */
@Config(shadows = CaptureTest.NodeShadow.class)
public class CaptureTest extends StandInTestBase {
    private static final String POS = "com.example.pos";
    private static final String PAY = POS + ".PayActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlusService> plus;

    /** Robolectric's nodes cannot search by view id (the framework asks the system for it): walk the tree. */
    @Implements(AccessibilityNodeInfo.class)
    public static class NodeShadow extends ShadowAccessibilityNodeInfo {
        @RealObject AccessibilityNodeInfo self;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            collect(self, id, found);
            return found;
        }

        private static void collect(AccessibilityNodeInfo n, String id, List<AccessibilityNodeInfo> out) {
            if (id.equals(n.getViewIdResourceName())) out.add(n);
            for (int i = 0; i < n.getChildCount(); i++) collect(n.getChild(i), id, out);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = POS;
        ai.name = POS + ".Main";
        ai.nonLocalizedLabel = "收银台";
        PackageInfo pi = new PackageInfo();
        pi.packageName = POS;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = POS;
        ai.applicationInfo = pi.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(pi);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(ai);
        shadowOf(app.getPackageManager()).setApplicationIcon(POS, new ColorDrawable());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(POS, ai.name), launcher);
    }

    @After
    public void tearDown() throws Exception {
        if (plus != null) plus.destroy();
        resetSingletons();
    }

    private static void resetSingletons() throws Exception {
        setStatic(ViewManager.class, "manager", null);
        setStatic(StartFloatBallService.class, "isShow", false);
        ViewManager.status = ViewManager.NORMAL;
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user switches PlusService on in the system's accessibility settings. */
    private void accessibilityOn() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + PlusService.class.getName());
        plus = Robolectric.buildService(PlusService.class).create();
    }

    /** Runs the StartFloatBallService that MainActivity asked for and returns the ball it shows. */
    private FloatBall runBallService() throws Exception {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!StartFloatBallService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(StartFloatBallService.class, started).create().startCommand(0, 1);
        idle();
        return ball();
    }

    private FloatBall ball() throws Exception {
        return (FloatBall) field(ViewManager.getInstance(app), "floatBall");
    }

    private GuideView guide() throws Exception {
        return (GuideView) field(plus.get(), "guideView");
    }

    private static View setting(Activity main) {
        return main.getFragmentManager().findFragmentByTag("my").getView();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        idle();
    }

    /** The active window of app pkg: text i has view id POS:id/vi and screen rect (0, 100i)-(400, 100i+60). */
    private void screen(String pkg, String... texts) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(pkg);
        root.setClassName(PAY);
        for (int i = 0; i < texts.length; i++) {
            AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
            n.setViewIdResourceName(POS + ":id/v" + i);
            n.setText(texts[i]);
            n.setBoundsInScreen(new Rect(0, 100 * i, 400, 100 * i + 60));
            shadowOf(root).addChild(n);
        }
        shadowOf(plus.get()).setRootInActiveWindow(root);
    }

    private void event(int type, String pkg, String cls) {
        AccessibilityEvent e = AccessibilityEvent.obtain(type);
        e.setPackageName(pkg);
        e.setClassName(cls);
        plus.get().onAccessibilityEvent(e);
        idle();
    }

    private static void tap(View v, int x, int y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static String hint(FloatBall ball) {
        View button = ball.findViewById(R.id.layButton);
        return button.getVisibility() == View.VISIBLE ? text(ball, R.id.tvCancel) : "";
    }

    @Test
    public void mainShowsTheBallAndAsksToSwitchAccessibilityOnFirst() throws Exception {
        MainActivity main = loggedInMain();
        assertEquals("请先设置再使用", ShadowToast.getTextOfLatestToast());
        View setting = setting(main);
        assertTrue(setting.isShown());
        assertEquals("去开启", text(setting, R.id.tvBtn));
        FloatBall ball = runBallService();
        assertTrue(ball.isAttachedToWindow());
        assertEquals("¥ 0", text(ball, R.id.text_money));

        click(setting, R.id.tvBtn);
        confirm();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        ball.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // dragging the ball along the screen's edge moves it and opens nothing
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 25, 12, 0));
        tap(ball, 25, 12);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ballWaitsForTheOverlayPermission() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = loggedInMain();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            assertFalse(StartFloatBallService.class.getName().equals(service.getComponent().getClassName()));
        }
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(runBallService().isAttachedToWindow());
    }

    @Test
    public void choosesAppCapturesItsAmountReadsItAndResets() throws Exception {
        accessibilityOn();
        MainActivity main = loggedInMain();
        FloatBall ball = runBallService();
        assertEquals("点我抓取", hint(ball));
        View setting = setting(main);
        assertFalse(setting.isShown());
        ((View) field(main, "laySetting")).performClick();
        idle();
        assertTrue(setting.isShown());
        assertEquals("启动应用", text(setting, R.id.tvBtn));
        click(setting, R.id.tvBtn);
        assertEquals("请选择应用", ShadowToast.getTextOfLatestToast());

        ListView apps = ((PullToRefreshListView) setting.findViewById(R.id.lv)).getRefreshableView();
        View row = null;
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (text(apps.getChildAt(i), R.id.tvItemName).equals("收银台")) row = apps.getChildAt(i);
        }
        row.performClick();
        idle();
        click(setting, R.id.tvBtn);
        confirm();
        assertEquals(POS, Cache.getString(app, "pref_selected_packages"));
        assertTrue(main.isFinishing());
        assertEquals(POS, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("点我抓取", hint(ball));

        screen(POS, "收银台", "合计: 10.00", "共3件");
        event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, POS, PAY);
        click(ball, R.id.tvCancel);
        GuideView guide = guide();
        assertTrue(guide.isAttachedToWindow());
        assertEquals(2, App.getInstance().getGuideDat().size());
        assertEquals("点我取消", hint(ball));
        tap(guide, 150, 130);
        // shown from the service: without an activity window it must be an overlay window
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, ShadowDialog.getLatestDialog().getWindow().getAttributes().type);
        confirm();
        assertFalse(guide.isAttachedToWindow());
        assertEquals("", hint(ball));
        assertEquals(PAY, Cache.getString(app, "pref_selected_app_ui_tag"));
        assertEquals(POS + ":id/v1", Cache.getString(app, "pref_selected_app_ui_REsourcesname"));

        ball.performClick();
        Activity again = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = setting(again);
        assertTrue(page.isShown());
        assertEquals("重置", text(page, R.id.tvBtn));
        assertEquals("收银台", text(page, R.id.tvAppName));

        screen(POS, "收银台", "合计: 1,234.50", "共4件");
        event(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, POS, "android.widget.TextView");
        assertEquals("¥ 1234.50", text(ball, R.id.text_money));

        click(page, R.id.tvBtn);
        confirm();
        assertEquals("", Cache.getString(app, "pref_selected_packages"));
        assertTrue(ViewManager.getInstance(app).getConfigs().isEmpty());
        assertEquals("点我抓取", hint(ball));
        assertEquals("启动应用", text(page, R.id.tvBtn));
        screen(POS, "收银台", "合计: 99.00");
        event(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, POS, "android.widget.TextView");
        assertEquals("¥ 1234.50", text(ball, R.id.text_money));
    }

    @Test
    public void captureNeedsTheChosenAppWithDigitsAndCanBeCancelled() throws Exception {
        accessibilityOn();
        Robolectric.buildService(StartFloatBallService.class).create().startCommand(0, 1);
        idle();
        FloatBall ball = ball();
        screen(POS, "合计: 10.00");
        click(ball, R.id.tvCancel);
        assertEquals("请先在设置中选择应用", ShadowToast.getTextOfLatestToast());

        Cache.setString(app, "pref_selected_packages", POS);
        screen("com.other", "合计: 10.00");
        click(ball, R.id.tvCancel);
        assertEquals("请先打开所选应用", ShadowToast.getTextOfLatestToast());
        screen(POS, "收银台", "合计");
        click(ball, R.id.tvCancel);
        assertEquals("当前界面没有找到金额", ShadowToast.getTextOfLatestToast());
        assertNull(guide());
        assertEquals("点我抓取", hint(ball));

        screen(POS, "合计: 10.00");
        click(ball, R.id.tvCancel);
        GuideView guide = guide();
        assertEquals("点我取消", hint(ball));
        tap(guide, 200, 90);
        assertNull(ShadowDialog.getLatestDialog());
        click(ball, R.id.tvCancel);
        assertFalse(guide.isAttachedToWindow());
        assertNull(guide());
        assertEquals("点我抓取", hint(ball));
        assertEquals(ViewManager.GUIDE, ViewManager.status);
        assertTrue(ViewManager.getInstance(app).getConfigs().isEmpty());
    }

    @Test
    public void savedRegionIsReadAfterRestartOnlyInItsAppAndWindow() throws Exception {
        Cache.setString(app, "pref_selected_APP_NAME", "收银台");
        Cache.setString(app, "pref_selected_packages", POS);
        Cache.setString(app, "pref_selected_app_ui_tag", PAY);
        Cache.setString(app, "pref_selected_app_ui_REsourcesname", POS + ":id/v0");
        accessibilityOn();
        MainActivity main = loggedInMain();
        FloatBall ball = runBallService();
        assertEquals("", hint(ball));
        assertEquals("重置", text(setting(main), R.id.tvBtn));

        screen(POS, "8.00");
        event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, POS, PAY);
        assertEquals("¥ 8.00", text(ball, R.id.text_money));
        screen("com.other", "9.00");
        event(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, "com.other", PAY);
        screen(POS, "9.00");
        event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, POS, POS + ".MenuActivity");
        assertEquals("¥ 8.00", text(ball, R.id.text_money));
        event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, POS, PAY);
        assertEquals("¥ 9.00", text(ball, R.id.text_money));
    }
}
