/*
 * Base screen for the app's activities: onCreate sets the window, layout, size hook, app
 * registration and loading dialog, then runs the subclass hooks onViewCreated and initGetData in
 * that order. The loading dialog and the context field are shared by the dialog, message and
 * navigation helpers. onDestroy dismisses the dialog and removes the activity from App. The
 * showMsg overloads chain down to one that builds an AlertDialog with a default title and button
 * text.
 */
package com.draderel.cashier.assistant.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.draderel.cashier.assistant.View.AlertDialog;
import com.draderel.cashier.assistant.View.LoadingDialog;
import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.mvp.ui.LoginAct;
import com.draderel.cashier.assistant.utils.Cache;

public abstract class BaseActivity extends FragmentActivity {
    protected Context context;
    private Toast toast;
    private LoadingDialog lDialog;
    public LinearLayout mcontentView;
    protected String fromActivity;
    private App app;
    public RelativeLayout notNetRela;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before any content is set, so this must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        setContentView(getContentViewId());
        // Runs after the layout is set, so a subclass can size views that now exist.
        setDimension();
        app = App.getInstance();
        app.addInstance(this); // 添加
        // The dialog is created before onViewCreated and initGetData so those hooks can already
        // call showDialoge.
        lDialog = new LoadingDialog(BaseActivity.this);
        onViewCreated();
        initGetData();
    }

    /**
     * 初始化
     */
    protected abstract void initGetData();

    /* 确保回收 */
    public void dissMissDialoge() {
        // Any exception from dismissing is swallowed, so cleanup in onDestroy can go on.
        try {
            if (lDialog != null && lDialog.isShowing()) {
                lDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void showDialoge(String msg) {
        // The one-argument form always lets the user cancel the dialog.
        showDialoge(msg, true);
    }

    public void showDialoge(String msg, boolean IsCancelable) {
        if (lDialog != null) {
            lDialog.setMsg(msg);
            lDialog.setCancelable(IsCancelable);
            lDialog.show();
        }
    }

    public void switchToActivity(Context context, Class<?> mClass) {
        Intent intent = new Intent(context, mClass);
        startActivity(intent);
        // Empty hook run right after startActivity, so a subclass can override it to set the
        // switch animation.
        overridpendTransition();
    }

    protected void overridpendTransition() {
    }

    protected void onViewCreated() {

    }

    protected abstract int getContentViewId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissMissDialoge();
        // Once nulled, showDialoge does nothing for the rest of this activity's life.
        lDialog = null;
        if (app != null) {
            app.removeInstance(this);
        }
    }

    /**
     * Blanks the stored password, login ticket and device token, resets the saved main page
     * position to 0, then opens LoginAct with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
     */
    public void loginAgin() {
        Cache.setString(getApplication(), "password", "");
        Cache.setString(getApplication(), "loginticket", "");
        Cache.setString(getApplication(), "devicetoken", "");
        Cache.setInt(context, "pref_main_page_select_pos", 0);
        Intent intent = new Intent();
        intent.setClass(getBaseContext(), LoginAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole window; for example 0.5f shows it at half opacity, and 1.0f
        // restores it.
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);

    }

    protected void showMsg(String content) {
        // context is only null before onCreate sets it, so early calls are ignored.
        if (context == null) {
            return;
        }
        showMsg("提示", content);
    }

    public void showMsg(String title, String content) {
        if (context == null) {
            return;
        }
        showMsg(title, content, "确定");
    }

    protected void showMsg(String title, String content, String btnText) {
        if (context == null) {
            return;
        }
        try {
            // The single button's listener does nothing beyond the click itself.
            new AlertDialog(context).builder().setTitle(title).setMsg(content)
                    .setNegativeButton(btnText, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showMsg(String title, String content, View.OnClickListener listener) {
        if (context == null) {
            return;
        }
        try {
            // The confirm button runs the caller's listener, while the cancel button's listener
            // does nothing.
            new AlertDialog(context).builder().setTitle(title).setMsg(content)
                    .setPositiveButton("确定", listener)
                    .setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showMsgO(String title, String content, View.OnClickListener listener) {
        if (context == null) {
            return;
        }
        try {
            // Only one button, and it runs the caller's listener.
            new AlertDialog(context).builder().setTitle(title).setMsg(content)
                    .setNegativeButton("确认", listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void setDimension();

}
