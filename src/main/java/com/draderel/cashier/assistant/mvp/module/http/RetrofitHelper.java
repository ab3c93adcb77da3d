/*
 * Implements HttpHelper by passing every call straight to an injected QKDApis instance and
 * returning its Flowable unchanged, with no transformation, caching or error handling in between.
 * Dagger builds it through the @Inject constructor, and it can serve as the HttpHelper that
 * DataManager wraps, so a request then flows from the caller to DataManager, to this class, and on
 * to QKDApis. The API reference set at construction is the only state.
 */
package com.draderel.cashier.assistant.mvp.module.http;

import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage;
import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage2;
import com.draderel.cashier.assistant.mvp.module.http.api.QKDApis;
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

import javax.inject.Inject;

/**
 * 通过 {@link QKDApis} 实现 {@link HttpHelper}
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Single endpoint interface behind all methods; it is assigned only in the constructor.
     */
    private QKDApis qkdApi;

    /**
     * Dagger supplies QKDApis from whatever binding the graph provides. No null check is made, so
     * a null would surface only as a NullPointerException on the first call.
     */
    @Inject
    public RetrofitHelper(QKDApis qkdApi) {
        this.qkdApi = qkdApi;
    }

    @Override
    public Flowable<JsonMessage<UserInfo>> CheckLoginWithTicket(String ticket) {
        return qkdApi.CheckLoginWithTicket(ticket);
    }

    @Override
    public Flowable<JsonMessage<BillListBean>> GetBillDetails(String startdate, String enddate, String dateperiod, String isundo, String searchtype, String searchvalue, int pageindex, int pagesize, String useraccount) {
        // Argument order must match QKDApis.GetBillDetails exactly, because most parameters are
        // Strings and a swap would still compile.
        return qkdApi.GetBillDetails(startdate, enddate, dateperiod, isundo, searchtype, searchvalue, pageindex, pagesize, useraccount);
    }

    @Override
    public Flowable<JsonMessage<List<ShiftStatic>>> GetShiftStatics_Extends() {
        return qkdApi.GetShiftStatics_Extends();
    }

    @Override
    public Flowable<JsonMessage2<ShiftNote>> GetShiftNotePaged(String shiftId, String starttime, String endtime, String keyword, int pageindex, int pagesize) {
        // Returns the JsonMessage2 envelope, the only call here that does not use JsonMessage.
        return qkdApi.GetShiftNotePaged(shiftId, starttime, endtime, keyword, pageindex, pagesize);
    }

    @Override
    public Flowable<JsonMessage<ShiftNoteDetail>> GetShiftInfoById(String id   ) {
        return qkdApi.GetShiftInfoById(id);
    }

    @Override
    public Flowable<JsonMessage<String>> AddShiftNote(String json   ) {
        return qkdApi.AddShiftNote(json);
    }

    @Override
    public Flowable<JsonMessage<RevokeRe>> RevokeBillManagement(String json   ) {
        return qkdApi.RevokeBillManagement(json);
    }

    /**
     * The parameter is named orderNo here and orderId in DataManager and HttpHelper; the value is
     * passed through unchanged either way.
     */
    @Override
    public Flowable<JsonMessage<BillDetail>> GetBillDetailDyzs(String orderNo) {
        return qkdApi.GetBillDetailDyzs(orderNo);
    }

    @Override
    public Flowable<JsonMessage<Paramters>> GetPrintAssistanDefaultParams() {
        return qkdApi.GetPrintAssistanDefaultParams();
    }

    @Override
    public Flowable<JsonMessage<CardInfo>> ReadMemberCard(String cardNo) {
        return qkdApi.ReadMemberCard(cardNo);
    }

    @Override
    public Flowable<JsonMessage<MemberPayResult>> MemberCardPay(String json) {
        return qkdApi.MemberCardPay(json);
    }

    @Override
    public Flowable<JsonMessage<ScanPayStatus>> BarCodeCosume(String json) {
        return qkdApi.BarCodeCosume(json);
    }

    @Override
    public Flowable<JsonMessage<ScanPayStatus>> GetOrderStatus(String orderNo) {
        return qkdApi.GetOrderStatus(orderNo);
    }
}
