package com.draderel.cashier.assistant.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;

public class ShiftDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView btn_left;
    private TextView btn_right;
    private ImageView img_line;
    private View layLeft;
    private View layRight;
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public ShiftDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShiftDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_shift_dialog, null);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        btn_left = (TextView) view.findViewById(R.id.btn_left);
        btn_left.setVisibility(View.GONE);
        btn_right = (TextView) view.findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        layLeft = view.findViewById(R.id.layLeft);
        layRight = view.findViewById(R.id.layRight);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        int width = (int) (display.getWidth() * 0.85);
        if (width > 500) {
            width = 500;
        }
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }


    public ShiftDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ShiftDialog setRightButton(String txt, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(txt)) {
            btn_right.setText("确定");
        } else {
            btn_right.setText(txt);
        }

        layRight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            listener.onClick(v);dialog.dismiss();
                                        }
                                    }
        );
        return this;
    }

    public ShiftDialog setLeftButton(String txt, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(txt)) {
            btn_left.setText("取消");
        } else {
            btn_left.setText(txt);
        }

        layLeft.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           listener.onClick(v);dialog.dismiss();
                                       }
                                   }
        );
        return this;
    }

    private void setLayout() {
        //底部单按钮
        if (!showPosBtn && !showNegBtn) {
            btn_right.setText("确定");
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setBackgroundResource(R.drawable.alertdialog_single_selector);
            layRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        //底部双按钮
        if (showPosBtn && showNegBtn) {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        //底部确定单按钮功能
        if (showPosBtn && !showNegBtn) {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        //底部取消按钮单按钮功能
        if (!showPosBtn && showNegBtn) {
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }

}
