package com.draderel.cashier.assistant.mvp.module.http.api;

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

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 钱客多收银接口
 */
public interface QKDApis {

    String HOST = "https://api.cashier.example/";

    /**
     * 登录,ticket 为 {account, useraccount, password} 的 json
     */
    @GET("CheckLoginWithTicket")
    Flowable<JsonMessage<UserInfo>> CheckLoginWithTicket(@Query("ticket") String ticket);

    /**
     * 账单列表
     */
    @GET("GetBillDetails")
    Flowable<JsonMessage<BillListBean>> GetBillDetails(@Query("startdate") String startdate,
                                                       @Query("enddate") String enddate,
                                                       @Query("dateperiod") String dateperiod,
                                                       @Query("isundo") String isundo,
                                                       @Query("searchtype") String searchtype,
                                                       @Query("searchvalue") String searchvalue,
                                                       @Query("pageindex") int pageindex,
                                                       @Query("pagesize") int pagesize,
                                                       @Query("useraccount") String useraccount);

    /**
     * 当前班次统计
     */
    @GET("GetShiftStatics_Extends")
    Flowable<JsonMessage<List<ShiftStatic>>> GetShiftStatics_Extends();

    /**
     * 交班记录
     */
    @GET("GetShiftNotePaged")
    Flowable<JsonMessage2<ShiftNote>> GetShiftNotePaged(@Query("shiftId") String shiftId,
                                                        @Query("starttime") String starttime,
                                                        @Query("endtime") String endtime,
                                                        @Query("keyword") String keyword,
                                                        @Query("pageindex") int pageindex,
                                                        @Query("pagesize") int pagesize);

    /**
     * 交班详情
     */
    @GET("GetShiftInfoById")
    Flowable<JsonMessage<ShiftNoteDetail>> GetShiftInfoById(@Query("id") String id);

    /**
     * 交班
     */
    @FormUrlEncoded
    @POST("AddShiftNote")
    Flowable<JsonMessage<String>> AddShiftNote(@Field("json") String json);

    /**
     * 撤单
     */
    @FormUrlEncoded
    @POST("RevokeBillManagement")
    Flowable<JsonMessage<RevokeRe>> RevokeBillManagement(@Field("json") String json);

    /**
     * 账单详情
     */
    @GET("GetBillDetailDyzs")
    Flowable<JsonMessage<BillDetail>> GetBillDetailDyzs(@Query("orderId") String orderId);

    /**
     * 默认参数(免密最大金额)
     */
    @GET("GetPrintAssistanDefaultParams")
    Flowable<JsonMessage<Paramters>> GetPrintAssistanDefaultParams();

    /**
     * 读会员卡
     */
    @GET("ReadMemberCard")
    Flowable<JsonMessage<CardInfo>> ReadMemberCard(@Query("cardNo") String cardNo);

    /**
     * 会员卡支付
     */
    @FormUrlEncoded
    @POST("MemberCardPay")
    Flowable<JsonMessage<MemberPayResult>> MemberCardPay(@Field("json") String json);

    /**
     * 付款码支付
     */
    @FormUrlEncoded
    @POST("BarCodeCosume")
    Flowable<JsonMessage<ScanPayStatus>> BarCodeCosume(@Field("json") String json);

    /**
     * 订单状态
     */
    @GET("GetOrderStatus")
    Flowable<JsonMessage<ScanPayStatus>> GetOrderStatus(@Query("orderNo") String orderNo);
}
