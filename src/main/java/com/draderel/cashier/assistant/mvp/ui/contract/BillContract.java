/*
 * Pairs the bill screen's view callbacks with the presenter requests that feed them: the paged
 * bill list query reaches afterOp, the single item lookup reaches getItemDetail, and the revoke
 * request reaches afterRevoke.
 */
package com.draderel.cashier.assistant.mvp.ui.contract;

import com.draderel.cashier.assistant.mvp.base.BasePresenter;
import com.draderel.cashier.assistant.mvp.base.BaseView;
import com.draderel.cashier.assistant.mvp.ui.bean.BillDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.BillListBean;
import com.draderel.cashier.assistant.mvp.ui.bean.RevokeRe;

public class BillContract {

    public interface  View extends BaseView{
        void afterOp(BillListBean re);
        void getItemDetail(BillDetail detail);
        void afterRevoke(RevokeRe rr);
    }

    public interface Presenter extends BasePresenter<View>{
        /**
         * Dates and filters come in as strings and paging as two ints, and the implementation
         * forwards all nine in this order.
         */
        void getBillData(String startdate, String enddate,String dateperiod,String isundo,String searchtype,String searchvalue,
        int pageindex,int pagesize,String useraccount);

        void getBillDetail(String itemId);

        void revokeBill(String json);
    }
}
