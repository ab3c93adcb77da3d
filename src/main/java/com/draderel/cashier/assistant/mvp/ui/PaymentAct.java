package com.draderel.cashier.assistant.mvp.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.base.RxBaseAct;
import com.draderel.cashier.assistant.mvp.ui.bean.ScanPayStatus;
import com.draderel.cashier.assistant.mvp.ui.contract.ScanPaymentContract;
import com.draderel.cashier.assistant.mvp.ui.presenter.ScanPaymentPresenter;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.JsonParse;
import com.draderel.cashier.assistant.utils.tts.TTSUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 付款码收款结果页
 */
public class PaymentAct extends RxBaseAct<ScanPaymentPresenter> implements ScanPaymentContract.View {

    private static final long QUERY_DELAY = 3000;//等待顾客确认时,查询订单状态的间隔

    private TextView tvAmount;
    private TextView tvStatus;
    private Button btnFinish;

    private String totalCash;
    private String orderNo;
    private final Handler handler = new Handler();
    private final Runnable queryStatus = new Runnable() {
        @Override
        public void run() {
            if (mPresenter != null && !TextUtils.isEmpty(orderNo)) {
                mPresenter.GetOrderStatus(orderNo);
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initInject() {
        getActComponent().injectAct(this);
    }

    @Override
    public void setDimension() {
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        tvAmount = (TextView) findViewById(R.id.tvAmount);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        btnFinish = (Button) findViewById(R.id.btnFinish);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initGetData() {
        if ("value".equals(getIntent().getStringExtra("tag"))) {
            tvStatus.setText("会员卡余额不足");
            return;
        }
        String dynamicId = getIntent().getStringExtra("DynamicId");
        totalCash = getIntent().getStringExtra("totalCash");
        tvAmount.setText("¥" + totalCash);
        tvStatus.setText("正在收款...");

        Map<String, String> map = new LinkedHashMap<>(2);
        map.put("DynamicId", dynamicId);
        map.put("totalCash", totalCash);
        mPresenter.BarCodeCosume(JsonParse.toJsonString(map));
    }

    @Override
    public void afterOp(ScanPayStatus status) {
        if (status == null) {
            return;
        }
        handler.removeCallbacks(queryStatus);
        switch (status.getStatus()) {
            case 1: {//成功
                String amt = status.getTotalPaid() > 0 ? String.format("%.2f", status.getTotalPaid()) : totalCash;
                tvAmount.setText("¥" + amt);
                tvStatus.setText("收款成功");
                TTSUtil.onlineTTS(this, "成功收款" + amt + "元");
                EventBus.getDefault().post(new EventBean((short) 6, status));
                break;
            }
            case 2: {//等待顾客确认(输入密码)
                tvStatus.setText("等待顾客确认");
                orderNo = status.getOrderno();
                handler.postDelayed(queryStatus, QUERY_DELAY);
                break;
            }
            default: {//失败
                tvStatus.setText("收款失败: " + status.getFailReason());
                EventBus.getDefault().post(new EventBean((short) 10, status));
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
