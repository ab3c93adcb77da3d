/*
 * Holds a member payment result as plain data: an int status, twelve String fields for order,
 * amounts, failure text and time, point as a double, and two further ints. Nothing is checked or
 * converted, so every unset String reads as null and every number as 0.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class MemberPayResult {


    private int   status;
    /**
     * Several of these names are capitalized, such as Printurl, TotalPaid and FailReason, so their
     * setters assign without this because the lowercase parameter names differ from them.
     */
    private String orderno, Printurl, totalMoney, TotalPaid, PaidCard, PaidPoint,
            PaidValue, PaidCoupon, PaidThirdPay, FailReason,
            OperateTime, discountMoney;
    private double point;
    /**
     * An int, while ScanPayStatus keeps a field of the same name as a double; a cast from that
     * double, for example (int) 12.5, gives 12 and drops the fraction.
     */
    private int    PalnMoney;
    private int    ThirdpayType;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPrinturl() {
        return Printurl;
    }

    public void setPrinturl(String printurl) {
        Printurl = printurl;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalPaid() {
        return TotalPaid;
    }

    public void setTotalPaid(String totalPaid) {
        TotalPaid = totalPaid;
    }

    public String getPaidCard() {
        return PaidCard;
    }

    public void setPaidCard(String paidCard) {
        PaidCard = paidCard;
    }

    public String getPaidPoint() {
        return PaidPoint;
    }

    public void setPaidPoint(String paidPoint) {
        PaidPoint = paidPoint;
    }

    public String getPaidValue() {
        return PaidValue;
    }

    public void setPaidValue(String paidValue) {
        PaidValue = paidValue;
    }

    public String getPaidCoupon() {
        return PaidCoupon;
    }

    public void setPaidCoupon(String paidCoupon) {
        PaidCoupon = paidCoupon;
    }

    public String getPaidThirdPay() {
        return PaidThirdPay;
    }

    public void setPaidThirdPay(String paidThirdPay) {
        PaidThirdPay = paidThirdPay;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getPalnMoney() {
        return PalnMoney;
    }

    public void setPalnMoney(int palnMoney) {
        PalnMoney = palnMoney;
    }

    public int getThirdpayType() {
        return ThirdpayType;
    }

    public void setThirdpayType(int thirdpayType) {
        ThirdpayType = thirdpayType;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String failReason) {
        FailReason = failReason;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }
}
