package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.base.RxPresenter;
import com.draderel.cashier.assistant.mvp.base.rx.CommonSubscriber;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.bean.CardInfo;
import com.draderel.cashier.assistant.mvp.ui.bean.MemberPayResult;
import com.draderel.cashier.assistant.mvp.ui.bean.Paramters;
import com.draderel.cashier.assistant.mvp.ui.contract.CashierContract;
import com.draderel.cashier.assistant.utils.RxUtil;

import javax.inject.Inject;

public class CashierPresenter extends RxPresenter<CashierContract.View> implements CashierContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public CashierPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void ReadMemberCard(String memberCardNo) {
        addSubscribe(mDataManager.ReadMemberCard(memberCardNo)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<CardInfo>(view, false) {
                    @Override
                    public void onNext(CardInfo cardInfo) {
                        view.getCardInfo(cardInfo);
                    }
                }));
    }

    @Override
    public void MemberCardPay(String json) {
        addSubscribe(mDataManager.MemberCardPay(json)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<MemberPayResult>(view, false) {
                    @Override
                    public void onNext(MemberPayResult result) {
                        view.afterPay(result);
                    }
                }));
    }

    @Override
    public void GetPrintAssistanDefaultParams() {
        addSubscribe(mDataManager.GetPrintAssistanDefaultParams()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<Paramters>(view, false) {
                    @Override
                    public void onNext(Paramters paramters) {
                        view.getParams(paramters);
                    }
                }));
    }
}
