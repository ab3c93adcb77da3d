package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.base.RxPresenter;
import com.draderel.cashier.assistant.mvp.base.rx.CommonSubscriber;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.bean.UserInfo;
import com.draderel.cashier.assistant.mvp.ui.contract.LoginContract;
import com.draderel.cashier.assistant.utils.RxUtil;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void login(String requestParam) {
        addSubscribe(mDataManager.CheckLoginWithTicket(requestParam)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<UserInfo>(view, false) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        view.afterOp(userInfo);
                    }
                }));
    }
}
