/*
 * Pairs a cashier View, which receives card info, a member payment result and Paramters, with a
 * Presenter bound to that View that takes a member card number, a payment JSON string and a
 * request for default print parameters.
 */
package com.draderel.cashier.assistant.mvp.ui.contract;

import com.draderel.cashier.assistant.mvp.base.BasePresenter;
import com.draderel.cashier.assistant.mvp.base.BaseView;
import com.draderel.cashier.assistant.mvp.ui.bean.CardInfo;
import com.draderel.cashier.assistant.mvp.ui.bean.MemberPayResult;
import com.draderel.cashier.assistant.mvp.ui.bean.Paramters;

public class CashierContract {

    public interface View extends BaseView {
        void getCardInfo(CardInfo re);
        void afterPay(MemberPayResult result);
        void getParams(Paramters params);
    }

    public interface Presenter extends BasePresenter<View> {
        void ReadMemberCard(String memberCardNo);
        /**
         * The payment arrives as one raw JSON string, so the caller must build the whole request
         * body.
         */
        void MemberCardPay(String json);
        void GetPrintAssistanDefaultParams();
    }

}
