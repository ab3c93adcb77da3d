package com.draderel.cashier.assistant.mvp.ui;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.AlertDialog;
import com.draderel.cashier.assistant.View.ViewManager;
import com.draderel.cashier.assistant.mvp.ui.adpter.AppItemAdapter;
import com.draderel.cashier.assistant.mvp.ui.bean.AppInfo;
import com.draderel.cashier.assistant.services.PlusService;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.LogUtil;
import com.draderel.cashier.assistant.utils.UI;
import com.draderel.cashier.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends Fragment {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.layFinished)
    RelativeLayout layFinished;
    @BindView(R.id.leftLine)
    View leftLine;
    @BindView(R.id.rightLine)
    View rightLine;
    @BindView(R.id.layStep1)
    LinearLayout layStep1;
    @BindView(R.id.layStep2)
    LinearLayout layStep2;
    @BindView(R.id.lv)
    PullToRefreshListView lv;
    @BindView(R.id.laySetting)
    LinearLayout laySetting;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    Unbinder unbinder;
    private AppItemAdapter listAdapter;
    private AppInfo data = null;
    private static final String TAG = "SettingFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view can be recreated while the fragment stays alive, so registration is checked to
        // avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        LogUtil.d("----------onResume---------------");
        super.onResume();
        initUI();
    }

    private void goSetting() {
        new AlertDialog(getActivity()).builder().setTitle("开启辅助功能")
                .setMsg("使用此项功能需要您开启辅助功能").setNegativeButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);

            }
        }).show();
    }

    private void goApp() {
        if (data == null || TextUtils.isEmpty(data.getName())) {
            UI.showToast(getActivity(), "请选择应用");
            return;
        }

        // The confirm action is attached as the negative button. The positive one has an empty
        // handler.
        new AlertDialog(getActivity()).builder().setTitle("选择应用").setMsg("确认选择 ‘" + data.getName() + "’ ?")
                .setPositiveButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The package is stored before PlusService reads the selection and before the
                // guide starts.
                Cache.setString(getActivity(), "pref_selected_packages", data.getPackageName());
                Log.d(TAG, "onClick: when click is null ? " + PlusService.getInstance());
                PlusService.getInstance().setPackages();
                ViewManager.getInstance(getActivity()).startGuide();
                getActivity().finish();

                PackageManager packageManager = getActivity().getPackageManager();
                // Launching is skipped when the package is not installed. The selection has
                // already been saved and the activity finished by this point either way.
                if (checkPackInfo(data.getPackageName())) {
                    Intent appStartIntent = packageManager.getLaunchIntentForPackage(data.getPackageName());
                    startActivity(appStartIntent);
                }
            }
        }).show();
    }

    private void reset() {
        new AlertDialog(getActivity()).builder().setTitle("确认重置?")
                .setMsg("确认重置 ‘" + Cache.getString(getActivity(), "pref_selected_APP_NAME") + "’ 的设置?")
                .setPositiveButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing all four keys makes the selection check in initUI fail, so the rebuild
                // below returns to the setup steps.
                Cache.setString(getActivity(), "pref_selected_APP_NAME", "");
                Cache.setString(getActivity(), "pref_selected_packages", "");
                Cache.setString(getActivity(), "pref_selected_app_ui_tag", "");
                Cache.setString(getActivity(), "pref_selected_app_ui_REsourcesname", "");
                // The config is cleared before initUI and startGuide run, so the guide restarts
                // with no app configuration.
                ViewManager.getInstance(getActivity()).setConfig(null);
                initUI();
                ViewManager.getInstance(getActivity()).startGuide();
                EventBus.getDefault().post(new EventBean((short) 16));
            }
        }).show();
    }

    @OnClick(R.id.tvBtn)
    public void onViewClicked() {
        LogUtil.d("-------点击了设置-------" + tvBtn.getText().toString());
        try {
            String btnText = tvBtn.getText().toString();
            // These literals must match the labels initUI assigns to tvBtn exactly, because the
            // button's current text is the only thing that selects the action.
            if (btnText.equals("去开启")) {
                goSetting();
            } else if (btnText.equals("启动应用")) {
                goApp();
            } else if (btnText.equals("重置")) {
                reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        boolean isOpen = Utils.isAccessibilitySettingsOn(getActivity());
        String appName = Cache.getString(getActivity(), "pref_selected_APP_NAME");
        String packages = Cache.getString(getActivity(), "pref_selected_packages");
        String tag = Cache.getString(getActivity(), "pref_selected_app_ui_tag");
        String resourcesId = Cache.getString(getActivity(), "pref_selected_app_ui_REsourcesname");
        Log.d(TAG, "initUI: appname="
                + appName
                +
                "\t"
                +
                " packagename="
                + packages + " \t uitag=" + tag + "\t uiresourcesid=" + resourcesId);

        // The finished layout needs all four cached values to be non-empty and the accessibility
        // service to be on. Picking an app and launching it writes only the name and the package,
        // so the tag and resource-name keys must also be filled before this state is reached.
        boolean isSelect = !(TextUtils.isEmpty(appName) || TextUtils.isEmpty(packages) || TextUtils.isEmpty(tag) || TextUtils
                .isEmpty(resourcesId));
        isSelect = isOpen && isSelect;
        layFinished.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        laySetting.setVisibility(isSelect ? View.GONE : View.VISIBLE);
        if (isSelect) {
            PackageManager pm = getActivity().getPackageManager();
            Drawable drawable;
            try {
                // The name and the reset label are set before the icon lookup, so they still show
                // if the package has been uninstalled. In that case the logo keeps its previous
                // image.
                tvAppName.setText(appName);
                tvBtn.setText("重置");
                tvBtn.setVisibility(View.VISIBLE);
                drawable = pm.getApplicationIcon(packages);
                ivLogo.setImageDrawable(drawable);
            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();
            }

        } else {
            if (!isOpen) {
                layStep1.setVisibility(View.VISIBLE);
                layStep2.setVisibility(View.GONE);

                selectedText(tv1, true);
                selectedText(tv2, false);
                tvHint1.setTextColor(getResources().getColor(R.color.circle_selected));
                tvHint2.setTextColor(getResources().getColor(R.color.circle_unselected));

                leftLine.setBackgroundColor(getResources().getColor(R.color.circle_unselected));
                tvBtn.setText("去开启");
                tvBtn.setVisibility(View.VISIBLE);
            } else {
                // 开启了
                if (!isSelect) {
                    layStep1.setVisibility(View.GONE);
                    layStep2.setVisibility(View.VISIBLE);
                    selectedText(tv1, true);
                    selectedText(tv2, true);
                    tvHint1.setTextColor(getResources().getColor(R.color.circle_selected));
                    tvHint2.setTextColor(getResources().getColor(R.color.circle_selected));

                    leftLine.setBackgroundColor(getResources().getColor(R.color.circle_selected));

                    // A new adapter is built on every pass through this branch, which happens on
                    // each resume or refresh event while the app is still unselected.
                    listAdapter = new AppItemAdapter(getActivity());
                    listAdapter.setOnClickListener(new AppItemAdapter.ClickMe() {

                        @Override
                        public void click(AppInfo bean) {
                            // A list click only records the choice and caches the name. The
                            // package is saved only when the launch dialog is confirmed.
                            data = bean;
                            Cache.setString(getActivity(), "pref_selected_APP_NAME", data.getName());
                        }
                    });
                    lv.setAdapter(listAdapter);
                    // Pull-to-refresh is turned off, so the list acts as a plain picker.
                    registerForContextMenu(lv.getRefreshableView());
                    lv.setMode(PullToRefreshBase.Mode.DISABLED);
                    tvBtn.setText("启动应用");
                    tvBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * With selected set to true, the step circle gets bg_circle_off and the selected colour.
     */
    private void selectedText(TextView tv, boolean selected) {
        tv.setBackground(getResources().getDrawable(selected ? R.drawable.bg_circle_off : R.drawable.bg_circle_on));
        tv.setTextColor(getResources().getColor(selected ? R.color.circle_selected : R.color.circle_unselected));

    }

    /**
     * The handler runs on the main thread because initUI touches views. Only type 4 events trigger
     * a rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void consumeEventBus(EventBean bean) {
        if (bean.getType() == 4) {
            initUI();
        }
    }

    /**
     * This returns false when the package is not installed. Flags of 0 request no extra package
     * data.
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @Override
    public void onDestroyView() {
        // This unregisters to match the registration in onCreateView, so no events reach views
        // that ButterKnife has unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
