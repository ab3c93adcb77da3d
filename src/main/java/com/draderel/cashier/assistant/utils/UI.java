/*
 * UI shortcuts that look up a color through the App instance's resources and show user messages,
 * either a one-button dialog or a long toast.
 */
package com.draderel.cashier.assistant.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.draderel.cashier.assistant.View.AlertDialog;
import com.draderel.cashier.assistant.mvp.ui.App;

public class UI {
    public UI() {
    }

    public static int getColor(int color) {
        return App.getInstance().getResources().getColor(color);
    }

    /**
     * A null context is ignored. Any exception from building or showing the dialog is printed, not
     * thrown, so callers never see a failure. The listener is attached to the single fixed-label
     * button.
     */
    public static void showMsg(Context context, String title, String content, View.OnClickListener listener) {
        if(context == null) {
            return;
        }

        try {
            new AlertDialog(context).builder().setTitle(title).setMsg(content).setNegativeButton("确认", listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
