package com.draderel.cashier.assistant.View;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    private TextView tvMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.view_loading_dialog);
        tvMsg = (TextView) findViewById(R.id.tvLoadingMsg);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
