/*
 * Pairs a login View that receives a UserInfo result with a Presenter bound to that View, whose
 * login call takes all request parameters as one string.
 */
package com.draderel.cashier.assistant.mvp.ui.contract;

import com.draderel.cashier.assistant.mvp.base.BasePresenter;
import com.draderel.cashier.assistant.mvp.base.BaseView;
import com.draderel.cashier.assistant.mvp.ui.bean.UserInfo;

public interface LoginContract {

    interface View extends BaseView {
        void afterOp(UserInfo reVal);
    }

    interface Presenter extends BasePresenter<View> {

        void login(String requestParam);
    }

}
