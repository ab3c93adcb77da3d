/*
 * Gives the view one callback, afterOp, that receives the ScanPayStatus from both presenter
 * requests: the barcode consume call and the order status query.
 */
package com.draderel.cashier.assistant.mvp.ui.contract;

import com.draderel.cashier.assistant.mvp.base.BasePresenter;
import com.draderel.cashier.assistant.mvp.base.BaseView;
import com.draderel.cashier.assistant.mvp.ui.bean.ScanPayStatus;

public class ScanPaymentContract {

    public interface View extends BaseView {
        void afterOp(ScanPayStatus status);
    }

    public interface Presenter extends BasePresenter<View> {
        void BarCodeCosume(String json);
        void GetOrderStatus(String orderId);
    }
}
