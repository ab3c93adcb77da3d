/*
 * Holds one shift summary as fourteen String fields: a start time, an end time, salesMoney, and
 * eleven more such as cashPay and wechatPay. Every value is kept as text, so callers must parse
 * before adding or comparing; for example "10.5" + "2" concatenates to "10.52" instead of summing
 * to 12.5. Unset fields read as null.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class ShiftNoteDetail {

    /**
     * StartTime and EndTime begin with capital letters, so their setters assign without this,
     * unlike the camel-case fields that follow.
     */
    private String StartTime;
    private String EndTime;
    /**
     * Not derived from the fields below it, and nothing here checks that they add up to it.
     */
    private String salesMoney;
    private String cashPay;
    private String pointPay;
    private String storeValue;
    private String bankCardPay;
    private String couponPay;
    private String wechatPay;
    private String aliPay;
    private String other;
    private String unionPay;
    private String bestPay;
    private String creditPay;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getSalesMoney() {
        return salesMoney;
    }

    public void setSalesMoney(String salesMoney) {
        this.salesMoney = salesMoney;
    }

    public String getCashPay() {
        return cashPay;
    }

    public void setCashPay(String cashPay) {
        this.cashPay = cashPay;
    }

    public String getPointPay() {
        return pointPay;
    }

    public void setPointPay(String pointPay) {
        this.pointPay = pointPay;
    }

    public String getStoreValue() {
        return storeValue;
    }

    public void setStoreValue(String storeValue) {
        this.storeValue = storeValue;
    }

    public String getBankCardPay() {
        return bankCardPay;
    }

    public void setBankCardPay(String bankCardPay) {
        this.bankCardPay = bankCardPay;
    }

    public String getCouponPay() {
        return couponPay;
    }

    public void setCouponPay(String couponPay) {
        this.couponPay = couponPay;
    }

    public String getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(String wechatPay) {
        this.wechatPay = wechatPay;
    }

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getUnionPay() {
        return unionPay;
    }

    public void setUnionPay(String unionPay) {
        this.unionPay = unionPay;
    }

    public String getBestPay() {
        return bestPay;
    }

    public void setBestPay(String bestPay) {
        this.bestPay = bestPay;
    }

    public String getCreditPay() {
        return creditPay;
    }

    public void setCreditPay(String creditPay) {
        this.creditPay = creditPay;
    }
}
