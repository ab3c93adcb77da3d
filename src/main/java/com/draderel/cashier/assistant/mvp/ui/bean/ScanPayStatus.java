/*
 * Stores a scan payment's status and amounts, and makes them passable between Android components
 * as a Parcelable. writeToParcel() writes all eighteen fields in declaration order. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order and with the same types,
 * so the two must stay in step. Unlike MemberPayResult, the amounts here are doubles.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanPayStatus implements Parcelable {

    private int status;
    private String orderno;
    private double totalMoney;
    private double TotalPaid;
    private double PaidCard;
    private double PaidPoint;
    private double PaidValue;
    private double PaidCoupon;
    private double PaidThirdPay;
    private double point;
    private double discountMoney;
    private double PalnMoney;
    private int ThirdpayType;
    private String FailReason;
    private String OperateTime;
    private String Printurl;
    private String totalCash;
    /**
     * Any field added to this class must also be written in writeToParcel() and read in the Parcel
     * constructor at the same position, or its value is lost when the object passes through a
     * Parcel.
     */
    private String nodisCount;

    public double getPalnMoney() {
        return PalnMoney;
    }

    public void setPalnMoney(double palnMoney) {
        PalnMoney = palnMoney;
    }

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

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalPaid() {
        return TotalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        TotalPaid = totalPaid;
    }

    public double getPaidCard() {
        return PaidCard;
    }

    public void setPaidCard(double paidCard) {
        PaidCard = paidCard;
    }

    public double getPaidPoint() {
        return PaidPoint;
    }

    public void setPaidPoint(double paidPoint) {
        PaidPoint = paidPoint;
    }

    public double getPaidValue() {
        return PaidValue;
    }

    public void setPaidValue(double paidValue) {
        PaidValue = paidValue;
    }

    public double getPaidCoupon() {
        return PaidCoupon;
    }

    public void setPaidCoupon(double paidCoupon) {
        PaidCoupon = paidCoupon;
    }

    public double getPaidThirdPay() {
        return PaidThirdPay;
    }

    public void setPaidThirdPay(double paidThirdPay) {
        PaidThirdPay = paidThirdPay;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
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

    public String getPrinturl() {
        return Printurl;
    }

    public void setPrinturl(String printurl) {
        Printurl = printurl;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(String totalCash) {
        this.totalCash = totalCash;
    }

    public String getNodisCount() {
        return nodisCount;
    }

    public void setNodisCount(String nodisCount) {
        this.nodisCount = nodisCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel holds no special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.orderno);
        dest.writeDouble(this.totalMoney);
        dest.writeDouble(this.TotalPaid);
        dest.writeDouble(this.PaidCard);
        dest.writeDouble(this.PaidPoint);
        dest.writeDouble(this.PaidValue);
        dest.writeDouble(this.PaidCoupon);
        dest.writeDouble(this.PaidThirdPay);
        dest.writeDouble(this.point);
        dest.writeDouble(this.discountMoney);
        dest.writeDouble(this.PalnMoney);
        dest.writeInt(this.ThirdpayType);
        // writeString accepts null, so unset Strings arrive on the reading side as null instead of
        // failing.
        dest.writeString(this.FailReason);
        dest.writeString(this.OperateTime);
        dest.writeString(this.Printurl);
        dest.writeString(this.totalCash);
        dest.writeString(this.nodisCount);
    }

    /**
     * No-argument constructor for building an instance field by field; every number starts at 0
     * and every String at null.
     */
    public ScanPayStatus() {
    }

    /**
     * Must mirror writeToParcel() read for read: the first readInt() yields status, the next
     * readString() yields orderno, and so on. Reading one value too many or too few shifts every
     * later field. It is protected, so code outside the package and its subclasses rebuilds
     * instances through CREATOR.
     */
    protected ScanPayStatus(Parcel in) {
        this.status = in.readInt();
        this.orderno = in.readString();
        this.totalMoney = in.readDouble();
        this.TotalPaid = in.readDouble();
        this.PaidCard = in.readDouble();
        this.PaidPoint = in.readDouble();
        this.PaidValue = in.readDouble();
        this.PaidCoupon = in.readDouble();
        this.PaidThirdPay = in.readDouble();
        this.point = in.readDouble();
        this.discountMoney = in.readDouble();
        this.PalnMoney = in.readDouble();
        this.ThirdpayType = in.readInt();
        this.FailReason = in.readString();
        this.OperateTime = in.readString();
        this.Printurl = in.readString();
        this.totalCash = in.readString();
        this.nodisCount = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when rebuilding objects
     * from a Parcel, so renaming or removing it makes unparceling fail at run time.
     */
    public static final Parcelable.Creator<ScanPayStatus> CREATOR = new Parcelable.Creator<ScanPayStatus>() {
        @Override
        public ScanPayStatus createFromParcel(Parcel source) {
            return new ScanPayStatus(source);
        }

        @Override
        public ScanPayStatus[] newArray(int size) {
            return new ScanPayStatus[size];
        }
    };
}
