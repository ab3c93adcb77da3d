/*
 * Hosts the app's main window, in which four fragments (cashier, bill, shift note, settings) are
 * added once to one container and switched only by showing one and hiding the rest. The chosen tab
 * index is stored in Cache under "pref_main_page_select_pos" and restored at start, unless the
 * accessibility setting is off, in which case the settings tab is forced. Startup runs in a fixed
 * order: size the window, build the tabs, set up the popups and crash reporting, check the overlay
 * permission (which leads to the float ball service), then start the push service. Key events from
 * a scanner are gathered into a digit string and posted on EventBus. An app update passes through
 * a storage permission check into a download whose progress, reported through a Handler, drives a
 * ProgressDialog.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.UpdatePopWindow;
import com.draderel.cashier.assistant.View.spinerwindow.MenuPopWindow;
import com.draderel.cashier.assistant.mvp.base.RxBaseAct;
import com.draderel.cashier.assistant.services.StartFloatBallService;
import com.draderel.cashier.assistant.services.mqtt.MqttPushMsgService;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.DownloadUtil;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.LogUtil;
import com.draderel.cashier.assistant.utils.PermissionUtils;
import com.draderel.cashier.assistant.utils.UI;
import com.draderel.cashier.assistant.utils.Utils;
import com.talsania.scangun.ASCII;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RxBaseAct {

    /**
     * List order fixes the tab positions 0 to 3 that setFragment, select and onViewClicked all
     * rely on: cashier, bill, shift note, settings.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tags are attached when the fragments are added to the FragmentManager; the string values do
     * not match the constant names.
     */
    private static final String TAG_Home = "home";
    private static final String TAG_ShiftNote = "news";
    private static final String TAG_Setting = "my";
    private static final String TAG_Bill = "bill";
    /**
     * Kept apart from the list so select can cast bill and shiftnote to their own types and call
     * their refresh methods.
     */
    private Fragment cashier, bill, shiftnote, setting;
    @BindView(R.id.ivCashier)
    ImageView ivCashier;
    @BindView(R.id.ivCashierTag)
    ImageView ivCashierTag;
    @BindView(R.id.layCashier)
    RelativeLayout layCashier;
    @BindView(R.id.ivBill)
    ImageView ivBill;
    @BindView(R.id.ivBillTag)
    ImageView ivBillTag;
    @BindView(R.id.layBill)
    RelativeLayout layBill;
    @BindView(R.id.ivShiftNote)
    ImageView ivShiftNote;
    @BindView(R.id.ivShiftNoteTag)
    ImageView ivShiftNoteTag;
    @BindView(R.id.layShiftNote)
    RelativeLayout layShiftNote;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivSettingTag)
    ImageView ivSettingTag;
    @BindView(R.id.laySetting)
    RelativeLayout laySetting;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvBusinessName)
    TextView tvBusinessName;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.more)
    ImageView more;
    private MenuPopWindow menu;
    private UpdatePopWindow update;
    @BindView(R.id.tvUserAccount)
    TextView tvUserAccount;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvShiftNoteTag)
    TextView tvShiftNoteTag;
    @BindView(R.id.tvSettingTag)
    TextView tvSettingTag;
    /**
     * Assigned in initGetData; the anonymous menu listener and downloadApp use it, so it is null
     * before that call.
     */
    public Context context;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {

    }


    @Override
    protected void initGetData() {
        context = this;
        // Runs first so the window size is set before any fragment is attached.
        setDimension();
        fragments = new ArrayList<Fragment>(
                4);
        cashier = new CashierFragment();
        bill = new BillFragment();
        shiftnote = new ShiftNoteFragment();
        setting = new SettingFragment();

        fragments.add(cashier);
        fragments.add(bill);
        fragments.add(shiftnote);
        fragments.add(setting);

        // All four fragments are added in one transaction with no visibility set; the separate
        // transaction in setFragment then hides all but one.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.main_content, cashier, TAG_Home);
        transaction.add(R.id.main_content, bill, TAG_Bill);
        transaction.add(R.id.main_content, shiftnote, TAG_ShiftNote);
        transaction.add(R.id.main_content, setting, TAG_Setting);
        transaction.commit();

        // With the accessibility setting off, the saved position is ignored and tab 3 (settings)
        // is shown; with it on, the stored index is used, defaulting to 0 when nothing is stored.
        if (Utils.isAccessibilitySettingsOn(this)) {
            setFragment(Cache.getInt(this, "pref_main_page_select_pos", 0));
        } else {
            UI.showToast(this, "请先设置再使用");
            setFragment(3);
        }
        initMenu();
        initUpdate();
        initBugly();

        /**
         * android 6.0权限检查
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            floatView();
        }
        initMqtt();
    }

    private void initMqtt() {
        // Matches on the fully qualified class name, so renaming or moving MqttPushMsgService
        // without updating this string would start it again on every launch.
        if (!isWorked("com.draderel.cashier.assistant.services.mqtt.MqttPushMsgService")) {
            MqttPushMsgService.startService(this);
        }
    }

    /**
     * Looks at no more than 30 running services and compares class names exactly; returns false
     * when none match, including when the list is empty.
     */
    public boolean isWorked(String service) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            System.out.println("开启的服务名称 : "
                    + runningService.get(i).service.getClassName());
            if (runningService.get(i).service.getClassName()
                    .equals(service)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * android 6.0权限检查
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermission() {
        // Without overlay permission, this opens the system overlay settings screen for this
        // package; the outcome returns to onActivityResult under OVERLAY_PERMISSION_REQ_CODE.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "can not DrawOverlays", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:com.draderel.cashier.assistant"));
            startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
        } else {
            floatView();
        }
    }


    /**
     * Request code for the overlay settings screen, matched in onActivityResult.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is ignored, since the permission state is read again directly; only on
        // success is the float ball service started.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Allowed", Toast.LENGTH_SHORT).show();
                floatView();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so account values written to Cache elsewhere show up when the
        // user returns to this window.
        tvVersion.setText("钱客多助手V" + Utils.getVersion(getApplicationContext()));
        tvUserAccount.setText(Cache.getString(this, "userAccount"));
        tvAccount.setText(Cache.getString(this, "businessAccount"));

        Log.d("test", "------MainActivity-------onResume: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("test", "------MainActivity-------onDestroy: ");
    }

    /**
     * 切换展示的fragment
     *
     * @param position
     */
    private void setFragment(int position) {
        // Shows the fragment at position and hides the others; for example, position 2 shows
        // shiftnote and hides cashier, bill and setting. A value outside 0 to 3 hides all four,
        // while select still highlights the settings header.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        // Allowing state loss lets a tab switch go through after the instance state has been
        // saved, where commit would throw; such a switch may not survive a recreation.
        transaction.commitAllowingStateLoss();
        select(position);
        // Saved on every switch so the next launch, with accessibility on, reopens the same tab.
        Cache.setInt(this, "pref_main_page_select_pos", position);
    }


    /**
     * Shared across key events: digits pile up until a line feed, and the buffer is emptied after
     * each post.
     */
    private StringBuilder scanCode = new StringBuilder();//扫码枪输入的付款码

    /**
     * 扫码枪按键输入,回车结束
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events count, so each press is appended once and not again on release.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char c = (char) event.getUnicodeChar();
            // A line feed ends the code only when digits are buffered; every other non-digit key
            // is dropped. For example, keys 1, 2, 3 then line feed post "123" as an EventBean of
            // type 5.
            if (c == ASCII.CHAR_SIGN_LF && scanCode.length() > 0) {
                EventBus.getDefault().post(new EventBean((short) 5, scanCode.toString()));
                scanCode.setLength(0);
            } else if (Character.isDigit(c)) {
                scanCode.append(c);
            }
        }
        // The event is still passed to the default handling, so focused views get the same keys.
        return super.dispatchKeyEvent(event);
    }

    public void floatView() {
        Intent intent = new Intent(this, StartFloatBallService.class);
        startService(intent);
    }

    /**
     * 设置窗口大小
     */
    @Override
    public void setDimension() {
        // Aims for 840 by 640 dp turned into pixels and clamps each side to the display on its
        // own; on a display shorter than 640 dp the window takes the full height but keeps its
        // width. The window is centred.
        WindowManager m;
        Display d;
        m = getWindowManager();
        d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        int width = Utils.dp2px(this, 840);
        int height = Utils.dp2px(this, 640);

        p.width = width;
        p.height = height;
        if (d.getHeight() < height) {
            p.height = d.getHeight();
        }
        if (d.getWidth() < width) {
            p.width = d.getWidth();
        }
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
    }

    /**
     * Resets all four headers to unselected, then highlights one. Bill and shift note also reload
     * their data each time they are chosen, so returning to those tabs refreshes them.
     */
    private void select(int position) {
        layCashier.setBackground(getResources().getDrawable(R.drawable.header_unselected_bg));
        layBill.setBackground(getResources().getDrawable(R.drawable.header_unselected_bg));
        layShiftNote.setBackground(getResources().getDrawable(R.drawable.header_unselected_bg));
        laySetting.setBackground(getResources().getDrawable(R.drawable.header_unselected_bg));
        ivCashierTag.setVisibility(View.INVISIBLE);
        ivBillTag.setVisibility(View.INVISIBLE);
        ivShiftNoteTag.setVisibility(View.INVISIBLE);
        ivSettingTag.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                layCashier.setBackground(getResources().getDrawable(R.drawable.header_selected_bg));
                ivCashierTag.setVisibility(View.VISIBLE);
                break;
            case 1:
                layBill.setBackground(getResources().getDrawable(R.drawable.header_selected_bg));
                ivBillTag.setVisibility(View.VISIBLE);
                if (bill != null) {
                    ((BillFragment) bill).freshData();
                }
                break;
            case 2:
                layShiftNote.setBackground(getResources().getDrawable(R.drawable.header_selected_bg));
                ivShiftNoteTag.setVisibility(View.VISIBLE);
                if (shiftnote != null) {
                    ((ShiftNoteFragment) shiftnote).freshData();
                }
                if (shiftnote != null) {
                    ((ShiftNoteFragment) shiftnote).freshStatic();
                }
                break;
            case 3:
                laySetting.setBackground(getResources().getDrawable(R.drawable.header_selected_bg));
                ivSettingTag.setVisibility(View.VISIBLE);
                break;
            // Any index other than 0 to 3 is drawn as the settings tab.
            default:
                laySetting.setBackground(getResources().getDrawable(R.drawable.header_selected_bg));
                ivSettingTag.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Header clicks pass positions in the same order as the fragments list; close ends the
     * activity, and more opens the drop-down menu.
     */
    @OnClick({R.id.layCashier, R.id.layBill, R.id.layShiftNote, R.id.laySetting, R.id.close, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layCashier:
                setFragment(0);
                break;
            case R.id.layBill:
                setFragment(1);
                break;
            case R.id.layShiftNote:
                setFragment(2);
                break;
            case R.id.laySetting:
                setFragment(3);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.more:
                showmenu();
                break;
        }
    }

    /**
     * 初始化下拉菜单
     */
    private void initMenu() {
        // The popup is created once; the listener below replaces any earlier one if initMenu runs
        // again.
        if (menu == null) {
            menu = new MenuPopWindow(this);
        }
        menu.setOutsideTouchable(false);
        menu.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.lay2:// 检查更新
                        showUpdate();
                        menu.dismiss();
                        break;
                    case R.id.lay3:// 帮助中心
                        String helpUrl = "http://help.vendor.example/414590";
                        Utils.goWeb(getApplication(), helpUrl);
                        menu.dismiss();
                        break;
                    case R.id.lay4:// 官网
                        String websiteUrl = "http://www.vendor.example/";
                        Utils.goWeb(getApplication(), websiteUrl);
                        menu.dismiss();
                        break;
                    // Unlike the other items, this path does not dismiss the menu here.
                    case R.id.lay5:// 重新登录
                        loginAgin();
                        break;
                    case R.id.lay6:// 退出
                        // On exit the saved tab is reset to 0 and the float ball service is
                        // stopped before the app-wide exit.
                        Cache.setInt(context, "pref_main_page_select_pos", 0);
                        Intent intent = new Intent(context, StartFloatBallService.class);
                        stopService(intent);
                        App.getInstance().exit();
                        break;
                }
            }
        });
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        // Debug mode for crash reporting follows whether the app is a debug build, and the user id
        // is the device serial, so reports are grouped by device.
        CrashReport.initCrashReport(getApplicationContext(),
                "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug());
        CrashReport.setUserId(this, Build.SERIAL);
    }


    /**
     * 初始化update
     */
    private void initUpdate() {
        // Created once; of all its views, only a click on ivClose is handled, and that closes it.
        if (update == null) {
            update = new UpdatePopWindow(this);
        }
        update.setOutsideTouchable(false);
        update.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ivClose:
                        update.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 展示下拉菜单
     */
    private void showmenu() {
        // Anchored just below the more button.
        menu.showAsDropDown(more);
    }

    /**
     * 展示更新提示框
     */
    private void showUpdate() {
        // Centred over the whole window through the decor view.
        update.showAtLocation(getWindow()
                .getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * One request code serves both the explanation path and the direct permission request, and is
     * matched in onRequestPermissionsResult.
     */
    private final static int DOWNLOAD_APP = 16068;

    /**
     * Kept so the download can be retried with the same address once permission is granted.
     */
    private String updateUrl;// apk更新链接

    public void updateApp(String apkUrl) {

        updateUrl = apkUrl;
        /**
         * 如果6.0以上,写入SD卡权限需要在运行是判定一次
         */
        if (PermissionUtils.hasNoPermission(this, PermissionUtils.perms_storage)) {
            if (PermissionUtils.shouldShowExplanation(this, PermissionUtils.perms_storage))
                PermissionUtils.showExplain(this, PermissionUtils.perms_storage, DOWNLOAD_APP);
            else
                ActivityCompat.requestPermissions(this, PermissionUtils.perms_storage, DOWNLOAD_APP);

        } else {
            downloadApp(apkUrl);
        }

    }

    private void downloadApp(String url) {// apk下载进程

        try {
            // Created here but not shown; the first progress message shows it through ShowProDlg.
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);
            dialog.setTitle("下载进度");

            // The handler gets download state as what 0, with the status in obj and the downloaded
            // and total byte counts in arg1 and arg2.
            DownloadUtil util = new DownloadUtil(context, "ca_id",
                    "cashierassistant.apk", url, new DownLoadHandler());

            util.init();
            util.download();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            showMsgO("下载失败", "请到设置-->应用中手动开启下载管理器,再重新登录!", new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    /**
     * Handles messages on the looper of the thread that creates it; only what 0 is acted on.
     */
    private class DownLoadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int status = (Integer) msg.obj;
                    // Once the download has stopped, failure closes the dialog and shows a toast,
                    // and success just closes the dialog; any other final status leaves it open.
                    if (!DownloadUtil.isDownloading(status)) {
                        if (status == DownloadManager.STATUS_FAILED) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            LogUtil.d("----肯定是这里-----");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        System.out.println("刷新页面---》" + msg.arg1 + "==" + msg.arg2);
                        // A negative total means the size is unknown, so the bar shows 0 of 0;
                        // otherwise bytes become KiB by integer division, e.g. 524288 of 2097152
                        // shows 512 of 2048.
                        if (msg.arg2 < 0) {
                            ShowProDlg(0, 0);
                        } else {
                            ShowProDlg(msg.arg1 / 1024, msg.arg2 / 1024);
                        }
                    }
            }
        }
    }

    /**
     * Shared by downloadApp, which creates it, the handler, which closes it, and ShowProDlg, which
     * updates it.
     */
    private ProgressDialog dialog;

    /**
     * Sets progress before max, and shows the dialog only on the first call, so later messages
     * just move the bar.
     */
    private void ShowProDlg(int pos, int size) {
        dialog.setProgress(pos);
        dialog.setMax(size);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case DOWNLOAD_APP: {
                // On grant, updateApp checks again and starts the download; on denial with no
                // explanation to show, the settings screen opens, else a toast reports the denial.
                if (PermissionUtils.allPermissionGranted(grantResults)) {
                    updateApp(updateUrl);
                } else {
                    if (!PermissionUtils.shouldShowExplanation(this, permissions))
                        PermissionUtils.goSetting(this);
                    else
                        Toast.makeText(this, "相应权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
    }
}
