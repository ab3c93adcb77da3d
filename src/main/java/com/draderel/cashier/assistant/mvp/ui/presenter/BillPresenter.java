/*
 * Implements the bill contract by turning each view request into one DataManager call. The result
 * passes through two RxUtil transformers, and the decoded bean goes to the matching view callback.
 * Every subscription is registered through addSubscribe, inherited from RxPresenter, and each
 * CommonSubscriber is built with the presenter's view and false. The presenter keeps no state
 * besides the injected DataManager.
 */
package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.base.RxPresenter;
import com.draderel.cashier.assistant.mvp.base.rx.CommonSubscriber;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.bean.BillDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.BillListBean;
import com.draderel.cashier.assistant.mvp.ui.bean.RevokeRe;
import com.draderel.cashier.assistant.mvp.ui.contract.BillContract;
import com.draderel.cashier.assistant.utils.RxUtil;

import javax.inject.Inject;

public class BillPresenter extends RxPresenter<BillContract.View> implements BillContract.Presenter {


    /**
     * Set once by the injected constructor and used by all three requests.
     */
    private DataManager mDataManager;

    @Inject
    public BillPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getBillData(String startdate, String enddate, String dateperiod, String isundo,
                            String searchtype, String searchvalue, int pageindex,int pagesize,String useraccount) {

        // The parameters reach GetBillDetails in the order they arrive. Seven of them are strings,
        // so swapping two would still compile but send the wrong filters.
        addSubscribe(mDataManager.GetBillDetails(startdate,enddate,dateperiod,isundo,searchtype,searchvalue,pageindex,pagesize,useraccount)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<BillListBean>(view, false) {
                    @Override
                    public void onNext(BillListBean re) {
                        // The view field is read when the item arrives, not when the request was
                        // made.
                        view.afterOp(re);
                    }
                })
        );
    }

    @Override
    public void getBillDetail(String itemId) {

        addSubscribe(mDataManager.GetBillDetailDyzs(itemId)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<BillDetail>(view, false) {
                    @Override
                    public void onNext(BillDetail detail) {
                        view.getItemDetail(detail);
                    }
                })
        );
    }

    @Override
    public void revokeBill(String json) {
        // The revoke request body arrives already serialized as JSON; this presenter neither
        // builds nor checks it.
        addSubscribe(mDataManager.RevokeBillManagement(json)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<RevokeRe>(view, false) {
                    @Override
                    public void onNext(RevokeRe re) {
                        view.afterRevoke(re);
                    }
                }));
    }
}
