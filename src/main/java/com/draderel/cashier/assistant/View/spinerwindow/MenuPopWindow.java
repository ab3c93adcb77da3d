package com.draderel.cashier.assistant.View.spinerwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.draderel.cashier.assistant.R;

/**
 * 右上角菜单: 检查更新, 帮助中心, 官网, 重新登录, 退出
 */
public class MenuPopWindow extends PopupWindow implements View.OnClickListener {

    private View.OnClickListener clickListener;

    public MenuPopWindow(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_menu_pop, null);
        setContentView(view);
        view.findViewById(R.id.lay2).setOnClickListener(this);
        view.findViewById(R.id.lay3).setOnClickListener(this);
        view.findViewById(R.id.lay4).setOnClickListener(this);
        view.findViewById(R.id.lay5).setOnClickListener(this);
        view.findViewById(R.id.lay6).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setClick(View.OnClickListener clicks) {
        this.clickListener = clicks;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
