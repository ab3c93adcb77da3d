package com.draderel.cashier.assistant.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.draderel.cashier.assistant.View.GuideView;
import com.draderel.cashier.assistant.View.ViewManager;
import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.services.mqtt.CashierMoneyEvent;
import com.draderel.cashier.assistant.services.mqtt.MqttManager;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.Data;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.UI;
import com.draderel.cashier.assistant.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusService extends AccessibilityService {
    private static final String TAG = "PlusService";
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d+)?");
    private static PlusService instance;

    private WindowManager windowManager;
    private GuideView guideView;
    // 所选应用最近一次 TYPE_WINDOW_STATE_CHANGED 的窗口类名
    private String uiTag;
    private String lastAmt;

    public static PlusService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        setPackages();
    }

    /**
     * 只监听设置中所选的应用
     */
    public void setPackages() {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) {
            return;
        }
        String packages = Cache.getString(this, "pref_selected_packages");
        info.packageNames = TextUtils.isEmpty(packages) ? null : new String[]{packages};
        setServiceInfo(info);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String packages = Cache.getString(this, "pref_selected_packages");
        if (TextUtils.isEmpty(packages) || event.getPackageName() == null
                || !packages.equals(event.getPackageName().toString())) {
            return;
        }
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getClassName() != null) {
            uiTag = event.getClassName().toString();
        }
        List<Data> configs = getViewManager().getConfigs();
        if (configs == null || configs.isEmpty()) {
            return;
        }
        AccessibilityNodeInfo root = getSelectedRoot(packages);
        if (root == null) {
            return;
        }
        List<Data> matched = Utils.isActivityToBeTracked(configs, getUiTag(root));
        if (matched == null) {
            return;
        }
        for (Data config : matched) {
            if (packages.equals(config.getPackagename())) {
                String text = findText(root, config);
                if (text != null) {
                    showAmt(getAmount(text));
                }
                return;
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void consumeEventBus(EventBean event) {
        switch (event.getType()) {
            case -11:// 开始抓取
                startCapture();
                break;
            case -15:// 选定了抓取区域
                getViewManager().setConfig((Data) event.getData());
                removeGuideView();
                ViewManager.status = ViewManager.NORMAL;
                EventBus.getDefault().post(new EventBean((short) 9));
                EventBus.getDefault().post(new EventBean((short) 4));
                break;
            case 4:// 取消 / 刷新
                removeGuideView();
                if (getViewManager().getConfigs().isEmpty()) {
                    getViewManager().startGuide();
                }
                break;
            case 16:// 悬浮球已显示 / 设置已重置
                if (getViewManager().getConfigs().isEmpty()) {
                    getViewManager().startGuide();
                } else {
                    EventBus.getDefault().post(new EventBean((short) 9));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        removeGuideView();
        EventBus.getDefault().unregister(this);
        instance = null;
        super.onDestroy();
    }

    private ViewManager getViewManager() {
        return ViewManager.getInstance(getApplicationContext());
    }

    /**
     * 收集所选应用当前窗口中含数字的文字，盖上引导层供用户选择
     */
    private void startCapture() {
        String packages = Cache.getString(this, "pref_selected_packages");
        if (TextUtils.isEmpty(packages)) {
            UI.showToast(this, "请先在设置中选择应用");
            return;
        }
        AccessibilityNodeInfo root = getSelectedRoot(packages);
        if (root == null) {
            UI.showToast(this, "请先打开所选应用");
            return;
        }
        List<Data> found = getDigitData(root);
        if (found.isEmpty()) {
            UI.showToast(this, "当前界面没有找到金额");
            return;
        }
        List<Data> guideDat = App.getInstance().getGuideDat();
        guideDat.clear();
        guideDat.addAll(found);
        showGuideView();
        EventBus.getDefault().post(new EventBean((short) 8));
    }

    private void showGuideView() {
        removeGuideView();
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // 在悬浮球(TYPE_SYSTEM_ALERT)之下，悬浮球上的“点我取消”仍可点击
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        // 从屏幕左上角铺满，区域坐标即屏幕坐标
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.RGBA_8888;
        guideView = new GuideView(this);
        windowManager.addView(guideView, params);
    }

    private void removeGuideView() {
        if (guideView != null) {
            try {
                windowManager.removeView(guideView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            guideView = null;
        }
    }

    private AccessibilityNodeInfo getSelectedRoot(String packages) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null || (root.getPackageName() != null && !packages.equals(root.getPackageName().toString()))) {
            return null;
        }
        return root;
    }

    private String getUiTag(AccessibilityNodeInfo root) {
        if (!TextUtils.isEmpty(uiTag)) {
            return uiTag;
        }
        return String.valueOf(root.getClassName());
    }

    private List<Data> getDigitData(AccessibilityNodeInfo root) {
        List<Data> list = new ArrayList<>();
        addDigitData(root, root.getPackageName() == null ? Cache.getString(this, "pref_selected_packages")
                : root.getPackageName().toString(), getUiTag(root), list);
        return list;
    }

    private void addDigitData(AccessibilityNodeInfo node, String packages, String tag, List<Data> list) {
        if (node == null) {
            return;
        }
        CharSequence text = node.getText();
        if (text != null && Utils.HasDigit(text.toString())) {
            Rect rect = new Rect();
            node.getBoundsInScreen(rect);
            Data data = new Data();
            data.setPackagename(packages);
            data.setUitag(tag);
            data.setViewIdresourcename(node.getViewIdResourceName() == null ? "" : node.getViewIdResourceName());
            data.setRect(rect);
            data.setText(text.toString());
            data.setIndex(list.size());
            list.add(data);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            addDigitData(node.getChild(i), packages, tag, list);
        }
    }

    /**
     * 按 view id 找配置的控件，没有 id 时按位置/序号在含数字的文字中找
     */
    private String findText(AccessibilityNodeInfo root, Data config) {
        if (!TextUtils.isEmpty(config.getViewIdresourcename())) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(config.getViewIdresourcename());
            if (nodes != null) {
                for (AccessibilityNodeInfo node : nodes) {
                    if (node.getText() != null) {
                        return node.getText().toString();
                    }
                }
            }
            return null;
        }
        List<Data> found = getDigitData(root);
        if (config.getRect() != null) {
            for (Data item : found) {
                if (config.getRect().equals(item.getRect())) {
                    return item.getText();
                }
            }
        }
        if (config.getIndex() >= 0 && config.getIndex() < found.size()) {
            return found.get(config.getIndex()).getText();
        }
        return null;
    }

    private String getAmount(String text) {
        Matcher matcher = AMOUNT.matcher(text.replace(",", ""));
        return matcher.find() ? matcher.group() : "";
    }

    private void showAmt(String amt) {
        if (amt.equals(lastAmt)) {
            return;
        }
        lastAmt = amt;
        getViewManager().setAmt(amt);
        if (!TextUtils.isEmpty(amt)) {
            String payTime = String.valueOf(System.currentTimeMillis());
            String json = new Gson().toJson(new CashierMoneyEvent(payTime, amt));
            Log.d(TAG, "publish: " + json);
            MqttManager.getInstance(getApplicationContext()).publish(json);
        }
    }
}
