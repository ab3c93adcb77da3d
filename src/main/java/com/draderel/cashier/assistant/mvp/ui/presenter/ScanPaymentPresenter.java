/*
 * Sends either a barcode payment request or an order status query through DataManager and hands
 * the resulting ScanPayStatus to the view's single afterOp callback. Because both requests share
 * that callback, the view cannot tell which request produced a given status. Both chains apply the
 * same two RxUtil transformers and register through addSubscribe, inherited from RxPresenter.
 */
package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.base.RxPresenter;
import com.draderel.cashier.assistant.mvp.base.rx.CommonSubscriber;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.bean.ScanPayStatus;
import com.draderel.cashier.assistant.mvp.ui.contract.ScanPaymentContract;
import com.draderel.cashier.assistant.utils.RxUtil;

import javax.inject.Inject;

public class ScanPaymentPresenter extends RxPresenter<ScanPaymentContract.View> implements ScanPaymentContract.Presenter {

    private DataManager mDataManager;


    @Inject
    public ScanPaymentPresenter(DataManager manager){
        this.mDataManager = manager;
    }

    @Override
    public void BarCodeCosume(String json) {
        addSubscribe(mDataManager.BarCodeCosume(json)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<ScanPayStatus>(null,false) {
                    @Override
                    public void onNext(ScanPayStatus status) {
                        view.afterOp(status);
                    }
                }));
    }

    @Override
    public void GetOrderStatus(String orderId) {
        // Same pipeline as BarCodeCosume, with the order id as the only input, so a status query
        // reports through the same afterOp.
        addSubscribe(mDataManager.GetOrderStatus(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<ScanPayStatus>(null,false) {
                    @Override
                    public void onNext(ScanPayStatus status) {
                        view.afterOp(status);
                    }
                }));
    }
}
