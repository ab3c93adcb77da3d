package com.draderel.cashier.assistant.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.utils.EventBean;

import org.greenrobot.eventbus.EventBus;

public class FloatBall extends LinearLayout {
    private View layButton;
    private TextView text_money;
    private TextView hint;

    public FloatBall(Context context) {
        super(context);
        init(context);
    }

    public FloatBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        View view = inflate(context, R.layout.window_layout, null);
        layButton = view.findViewById(R.id.layButton);
        text_money = view.findViewById(R.id.text_money);
        hint = view.findViewById(R.id.tvCancel);
        hint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hint.getText().equals("点我抓取")) {
                    Toast.makeText(context, "开始选择抓取区域", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new EventBean((short) -11));
                } else if (hint.getText().equals("点我取消")) {
                    ViewManager.status = ViewManager.NORMAL;
                    EventBus.getDefault().post(new EventBean((short) 4));
                }
            }
        });

        addView(view);
    }

    public void closeHint() {
        layButton.setVisibility(GONE);
    }

    public void setAmt(String amt) {
        if (TextUtils.isEmpty(amt)) {
            amt = "0";
        }
        text_money.setText("¥ " + amt);
    }

    public void showHint(boolean cancel) {
        layButton.setVisibility(VISIBLE);
        hint.setText(cancel ? "点我取消" : "点我抓取");
    }
}
