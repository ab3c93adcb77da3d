package com.draderel.cashier.assistant.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draderel.cashier.assistant.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    private View view2131165463;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        target.layFinished = Utils.findRequiredViewAsType(source, R.id.layFinished, "field 'layFinished'", RelativeLayout.class);
        target.leftLine = Utils.findRequiredView(source, R.id.leftLine, "field 'leftLine'");
        target.rightLine = Utils.findRequiredView(source, R.id.rightLine, "field 'rightLine'");
        target.layStep1 = Utils.findRequiredViewAsType(source, R.id.layStep1, "field 'layStep1'", LinearLayout.class);
        target.layStep2 = Utils.findRequiredViewAsType(source, R.id.layStep2, "field 'layStep2'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PullToRefreshListView.class);
        target.laySetting = Utils.findRequiredViewAsType(source, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        view2131165463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvAppName = null;
        target.layFinished = null;
        target.leftLine = null;
        target.rightLine = null;
        target.layStep1 = null;
        target.layStep2 = null;
        target.lv = null;
        target.laySetting = null;
        target.tvBtn = null;
        target.tv2 = null;
        target.tv1 = null;
        target.tvHint2 = null;
        target.tvHint1 = null;

        view2131165463.setOnClickListener(null);
        view2131165463 = null;
    }
}
