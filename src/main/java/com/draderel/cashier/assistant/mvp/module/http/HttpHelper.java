/*
 * Declares the server calls the data layer needs, each returning an RxJava Flowable of a response
 * envelope, so DataManager can delegate to any implementation and RetrofitHelper forwards them to
 * QKDApis. The contract shares no state between implementations and puts no call order on the
 * methods.
 */
package com.draderel.cashier.assistant.mvp.module.http;

import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage;
import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage2;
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

public interface HttpHelper {
    Flowable<JsonMessage<UserInfo>> CheckLoginWithTicket(String ticket);

    /**
     * Parameters are positional and mostly Strings, so implementations must keep this order when
     * forwarding; the compiler cannot catch two swapped Strings.
     */
    Flowable<JsonMessage<BillListBean>> GetBillDetails(String startdate, String enddate, String dateperiod, String isundo, String searchtype, String searchvalue, int pageindex, int pagesize, String useraccount);

    Flowable<JsonMessage<List<ShiftStatic>>> GetShiftStatics_Extends();

    Flowable<JsonMessage2<ShiftNote>> GetShiftNotePaged(String shiftId, String starttime, String endtime, String keyword, int pageindex, int pagesize);

    Flowable<JsonMessage<ShiftNoteDetail>> GetShiftInfoById(String id  );

    /**
     * Takes the request body as an already serialized JSON string, as do RevokeBillManagement,
     * MemberCardPay and BarCodeCosume.
     */
    Flowable<JsonMessage<String>> AddShiftNote(String json  );

    Flowable<JsonMessage<RevokeRe>> RevokeBillManagement(String json  );

    Flowable<JsonMessage<BillDetail>> GetBillDetailDyzs(String orderId);

    Flowable<JsonMessage<Paramters>> GetPrintAssistanDefaultParams();

    Flowable<JsonMessage<CardInfo>> ReadMemberCard(String cardNo);


    Flowable<JsonMessage<MemberPayResult>> MemberCardPay(String json);

    /**
     * Shares the ScanPayStatus payload with GetOrderStatus, so one handler can read both the
     * payment reply and a later status lookup.
     */
    Flowable<JsonMessage<ScanPayStatus >> BarCodeCosume(String json);


    Flowable<JsonMessage<ScanPayStatus>> GetOrderStatus(String orderNo);
}
