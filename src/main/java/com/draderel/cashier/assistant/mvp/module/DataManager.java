/*
 * Gives callers one data entry point that itself implements HttpHelper, so they depend only on
 * that interface while the real network work stays in whichever HttpHelper is passed in, such as
 * RetrofitHelper. Each method forwards its arguments unchanged and in the same order to that
 * delegate and returns the delegate's Flowable as is, with no caching, threading, retry or error
 * mapping added. The delegate set at construction is the only state, and the methods need no
 * particular call order.
 */
package com.draderel.cashier.assistant.mvp.module;

import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage;
import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage2;
import com.draderel.cashier.assistant.mvp.module.http.HttpHelper;
import com.draderel.cashier.assistant.mvp.ui.bean.BillDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.BillListBean;
import com.draderel.cashier.assistant.mvp.ui.bean.CardInfo;
import com.draderel.cashier.assistant.mvp.ui.bean.MemberPayResult;
import com.draderel.cashier.assistant.mvp.ui.bean.Paramters;
import com.draderel.cashier.assistant.mvp.ui.bean.RevokeRe;
import com.draderel.cashier.assistant.mvp.ui.bean.ScanPayStatus;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNote;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNoteDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftStatic;
import com.draderel.cashier.assistant.mvp.ui.bean.UserInfo;

import io.reactivex.Flowable;

import java.util.List;

public class DataManager implements HttpHelper {

    /**
     * Delegate that every method below calls; it is package-private and not final, so code in the
     * same package can replace it after construction.
     */
    HttpHelper mHttpHelper;

    /**
     * No null check here: a null helper is accepted and fails with a NullPointerException only on
     * the first forwarded call.
     */
    public DataManager(HttpHelper httpHelper) {
        mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<JsonMessage<UserInfo>> CheckLoginWithTicket(String ticket) {
        return mHttpHelper.CheckLoginWithTicket(ticket);
    }

    /**
     * Nine positional arguments, seven of them Strings, are passed straight through, so swapping
     * two String arguments still compiles and silently sends the wrong query values.
     */
    @Override
    public Flowable<JsonMessage<BillListBean>> GetBillDetails(String startdate, String enddate, String dateperiod, String isundo, String searchtype, String searchvalue, int pageindex, int pagesize, String useraccount) {
        return mHttpHelper.GetBillDetails(startdate, enddate, dateperiod, isundo, searchtype, searchvalue, pageindex, pagesize, useraccount);
    }

    @Override
    public Flowable<JsonMessage<List<ShiftStatic>>> GetShiftStatics_Extends() {
        return mHttpHelper.GetShiftStatics_Extends();
    }

    /**
     * Unlike every other call here, the paged shift-note result is wrapped in JsonMessage2, so
     * callers must unpack that envelope instead of JsonMessage.
     */
    @Override
    public Flowable<JsonMessage2<ShiftNote>> GetShiftNotePaged(String shiftId, String starttime, String endtime, String keyword, int pageindex, int pagesize) {
        return mHttpHelper.GetShiftNotePaged(shiftId, starttime, endtime, keyword, pageindex, pagesize);
    }

    @Override
    public Flowable<JsonMessage<ShiftNoteDetail>> GetShiftInfoById(String id  ) {
        return mHttpHelper.GetShiftInfoById(id);
    }

    @Override
    public Flowable<JsonMessage<String>> AddShiftNote(String json  ) {
        return mHttpHelper.AddShiftNote(json);
    }

    @Override
    public Flowable<JsonMessage<RevokeRe>> RevokeBillManagement(String json  ) {
        return mHttpHelper.RevokeBillManagement(json);
    }

    @Override
    public Flowable<JsonMessage<BillDetail>> GetBillDetailDyzs(String orderId) {
        return mHttpHelper.GetBillDetailDyzs(orderId);
    }

    @Override
    public Flowable<JsonMessage<Paramters>> GetPrintAssistanDefaultParams() {
        return mHttpHelper.GetPrintAssistanDefaultParams();
    }

    @Override
    public Flowable<JsonMessage<CardInfo>> ReadMemberCard(String cardNo) {
        return mHttpHelper.ReadMemberCard(cardNo
        );
    }

    @Override
    public Flowable<JsonMessage<MemberPayResult>> MemberCardPay(String json) {
        return mHttpHelper.MemberCardPay(json);
    }

    @Override
    public Flowable<JsonMessage<ScanPayStatus>> BarCodeCosume(String json) {
        return mHttpHelper.BarCodeCosume(json);
    }

    @Override
    public Flowable<JsonMessage<ScanPayStatus>> GetOrderStatus(String orderNo) {
        return mHttpHelper.GetOrderStatus(orderNo);
    }

}
