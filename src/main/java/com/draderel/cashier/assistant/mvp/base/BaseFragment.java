/*
 * Base for the app's fragments: it keeps the host activity from onCreate and builds the view
 * through the subclass's initView. It creates the loading dialog in onActivityCreated and then
 * calls initData. The dialog, toast and message helpers all use the stored activity. The showMsg
 * overloads fill in a default title and button text, and the last one lets the caller handle both
 * buttons.
 */
package com.draderel.cashier.assistant.mvp.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.draderel.cashier.assistant.View.AlertDialog;
import com.draderel.cashier.assistant.View.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected LoadingDialog lDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so the helpers below can run without calling getActivity each time. They
        // return early while it is still null.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until this runs lDialog is null, so showDialoge called earlier does nothing. initData
        // runs after it, so it can show the dialog.
        lDialog = new LoadingDialog(mActivity);
        initData();
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }

    public void showDialoge(String msg) {
        if (lDialog != null) {
            lDialog.setMsg(msg);
            // This form always lets the user cancel the dialog.
            lDialog.setCancelable(true);
            lDialog.show();
        }
    }

    /* 确保回收 */
    public void dissMissDialoge() {
        if (lDialog != null && lDialog.isShowing()) {
            lDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed when the fragment is destroyed, but the reference is kept.
        dissMissDialoge();
    }

    public void ShowToast(String str) {
        // Shown with the host activity as context for the short toast duration.
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }

    protected void showMsg(String content) {
        if (mActivity == null) {
            return;
        }
        showMsg("提示", content);
    }

    protected void showMsg(String title, String content) {
        if (mActivity == null) {
            return;
        }
        showMsg(title, content, "确定");
    }

    protected void showMsg(String title, String content, String btnText) {
        if (mActivity == null) {
            return;
        }
        try {
            // The single button's listener does nothing beyond the click itself.
            new AlertDialog(mActivity).builder().setTitle(title).setMsg(content)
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
        if (mActivity == null) {
            return;
        }
        try {
            new AlertDialog(mActivity).builder().setTitle(title).setMsg(content)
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
        if (mActivity == null) {
            return;
        }
        try {
            // Only one button, and it runs the caller's listener.
            new AlertDialog(mActivity).builder().setTitle(title).setMsg(content)
                    .setNegativeButton("确认", listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both buttons run caller-supplied listeners, confirm then cancel.
     */
    protected void showMsg(String title, String content, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        if (mActivity == null) {
            return;
        }
        try {
            new AlertDialog(mActivity).builder().setTitle(title).setMsg(content)
                    .setPositiveButton("确定", okListener)
                    .setNegativeButton("取消", cancelListener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
