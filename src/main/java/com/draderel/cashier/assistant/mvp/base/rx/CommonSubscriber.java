package com.draderel.cashier.assistant.mvp.base.rx;

import android.text.TextUtils;

import com.draderel.cashier.assistant.mvp.base.BaseView;
import com.draderel.cashier.assistant.utils.LogUtil;
import com.draderel.cashier.assistant.utils.RxUtil;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * 统一处理错误:有 view 时通过 showError 提示
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;
    private boolean isShowStatusPage;

    protected CommonSubscriber(BaseView view, boolean isShowStatusPage) {
        this.mView = view;
        this.isShowStatusPage = isShowStatusPage;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("CommonSubscriber onError: " + e);
        if (mView == null) {
            return;
        }
        String message;
        if (e instanceof RxUtil.ApiException && !TextUtils.isEmpty(e.getMessage())) {
            message = e.getMessage();
        } else if (e instanceof HttpException) {
            message = "数据加载失败(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            message = "网络异常";
        } else {
            message = "未知错误";
        }
        mView.showError(message);
        if (isShowStatusPage) {
            mView.stateError();
        }
    }
}
