package com.draderel.cashier.assistant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.draderel.cashier.assistant.mvp.ui.LoginAct;
import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.services.StartFloatBallService;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.stub.StandInServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends StandInTestBase {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    private PopupWindow latestPopup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** ⋮ then a row of MenuPopWindow. */
    private void menuRow(MainActivity main, int row) {
        click(main.getWindow().getDecorView(), R.id.more);
        PopupWindow menu = latestPopup();
        assertTrue(menu.isShowing());
        click(menu.getContentView(), row);
    }

    /** 检查更新 and the answer of the update server, shown in UpdatePopWindow. */
    private View checkUpdate(MainActivity main, final String button) throws Exception {
        menuRow(main, R.id.lay2);
        final View update = latestPopup().getContentView();
        assertTrue(latestPopup().isShowing());
        waitFor(button, () -> button.equals(text(update, R.id.btn)));
        return update;
    }

    private ShadowDownloadManager.ShadowRequest download() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        return shadowOf(dm.getRequest(Long.parseLong(Cache.getString(app, "ca_id"))));
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = loggedInMain();
        View update = checkUpdate(main, "立即更新");
        assertEquals("新版本 : V4.1.8", text(update, R.id.tvHint));
        assertEquals("当前版本： V4.1.7", text(update, R.id.tvHint2));

        click(update, R.id.btn);
        assertFalse(latestPopup().isShowing());
        ShadowDownloadManager.ShadowRequest request = download();
        assertEquals("https://update.example/download/qkd_cashier_assistant_4.1.8.apk", request.getUri().toString());
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setBytesSoFar(2048);
        request.setTotalSize(8192);
        pass(1100); // two polls: ProgressDialog shows the progress given after it is shown
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(2, progress.getProgress());
        assertEquals(8, progress.getMax());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        pass(600);
        assertFalse(progress.isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sameVersionIsAlreadyNewest() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        String text = new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_SEED)), StandardCharsets.UTF_8);
        Files.write(seed.toPath(), text.replace("\"versionCode\": 17", "\"versionCode\": 16").getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new StandInServer(seed.getPath(), ADDRESS, tls);
        try {
            View update = checkUpdate(loggedInMain(), "确定");
            assertEquals("当前已是最新版本", text(update, R.id.tvHint));
            click(update, R.id.btn);
            assertFalse(latestPopup().isShowing());
        } finally {
            seed.delete();
        }
    }

    @Test
    public void anErrorPageInsteadOfTheAnswerEndsTheCheck() throws Exception {
        MainActivity main = loggedInMain();
        server.stop();
        HttpsServer gateway = HttpsServer.create(ADDRESS, 0);
        gateway.setHttpsConfigurator(new HttpsConfigurator(tls));
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        try {
            menuRow(main, R.id.lay2);
            PopupWindow update = latestPopup();
            waitForToast("检查更新失败");
            assertFalse(update.isShowing());
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    public void downloadWaitsForStoragePermissionAndFailureOpensNoInstaller() throws Exception {
        MainActivity main = loggedInMain();
        click(checkUpdate(main, "立即更新"), R.id.btn);
        assertEquals(16068, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(16068, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有权限功能无法使用,进入系统设置授权?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_msg));

        shadowOf(app).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(16068, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowDownloadManager.ShadowRequest request = download();
        request.setStatus(DownloadManager.STATUS_RUNNING);
        pass(1100);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        request.setStatus(DownloadManager.STATUS_FAILED);
        pass(600);
        assertFalse(progress.isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), Intent.ACTION_VIEW.equals(i.getAction()));
        }
    }

    @Test
    public void helpAndWebsiteOpenTheBrowser() throws Exception {
        MainActivity main = loggedInMain();
        menuRow(main, R.id.lay3);
        assertFalse(latestPopup().isShowing());
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://help.vendor.example/414590", help.getDataString());
        menuRow(main, R.id.lay4);
        assertEquals("http://www.vendor.example/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void reLoginReturnsToLoginWithoutSavedPassword() throws Exception {
        MainActivity main = loggedInMain();
        menuRow(main, R.id.lay5);
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", Cache.getString(main, "password"));
        assertEquals("", Cache.getString(main, "loginticket"));
    }

    @Test
    public void exitFinishesEveryActivityAndCloseFinishesMain() throws Exception {
        MainActivity main = loggedInMain();
        click(main.getWindow().getDecorView(), R.id.close);
        assertTrue(main.isFinishing());

        main = loggedInMain();
        Cache.setString(app, "password", "");
        Activity login = Robolectric.buildActivity(LoginAct.class).setup().get();
        assertFalse(login.isFinishing());
        menuRow(main, R.id.lay6);
        assertTrue(main.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(StartFloatBallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
