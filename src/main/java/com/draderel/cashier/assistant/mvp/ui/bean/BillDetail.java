/*
 * Holds one bill's detail as plain mutable data: an outer object with a print link string, a
 * nested BillDetailBean with the bill's fields, and an untyped goods list. No method computes,
 * checks or converts anything, and each getter returns exactly what its setter last stored. Unset
 * strings and the list read as null, numbers as 0 and booleans as false. Bill fields are reached
 * through getBillDetail(), which is null until setBillDetail() runs, so callers must check it
 * before reading through it.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

import java.util.List;

public class BillDetail {

    private String PrintUrl;
    private BillDetailBean billDetail;
    /**
     * Declared as List<?>, so callers can read elements only as Object and cannot add anything but
     * null; a concrete element type would have to be chosen here and in both accessors.
     */
    private List<?> goodsItemList;


    public BillDetailBean getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(BillDetailBean billDetail) {
        this.billDetail = billDetail;
    }

    public String getPrintUrl() {
        return PrintUrl;
    }

    /**
     * The field name begins with a capital letter, so it differs from the parameter and needs no
     * this prefix; if both names were made identical, the line would assign the parameter to
     * itself and leave the field unset.
     */
    public void setPrintUrl(String printUrl) {
        PrintUrl = printUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a remove or clear done through it is seen by
     * this object too.
     */
    public List<?> getGoodsItemList() {
        return goodsItemList;
    }

    public void setGoodsItemList(List<?> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    /**
     * Static nested class, so it can be built without an outer BillDetail. originalTotalMoney,
     * totalValue, totalPaid and getpoint are doubles while palymoney is a String, so any
     * arithmetic on palymoney needs parsing by the caller.
     */
    public static class BillDetailBean {
        // 退货流水号
        private String ReturnBillnumber;

        private double originalTotalMoney;
        private double totalValue;
        private double totalPaid;
        private String billNumber;
        private String billTypeName;
        private int billType;
        private String cardId;
        private String trueName;
        private String mobile;
        private String account;
        private String storeName;
        /**
         * operateTime and undoTime are plain Strings with no parsing or format check, so any date
         * handling or ordering is left to callers.
         */
        private String operateTime;
        private String undoUserAccount;
        private String undoTime;
        private double getpoint;
        private String paytype;
        private String meno;
        /**
         * Reads as false until set; its getter is named isIsundo() because the field name already
         * begins with is.
         */
        private boolean isundo;
        private String palymoney;
        private String message;

        public double getOriginalTotalMoney() {
            return originalTotalMoney;
        }

        public void setOriginalTotalMoney(double originalTotalMoney) {
            this.originalTotalMoney = originalTotalMoney;
        }

        public double getTotalValue() {
            return totalValue;
        }

        public void setTotalValue(double totalValue) {
            this.totalValue = totalValue;
        }

        public double getTotalPaid() {
            return totalPaid;
        }

        public void setTotalPaid(double totalPaid) {
            this.totalPaid = totalPaid;
        }

        public String getBillNumber() {
            return billNumber;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public int getBillType() {
            return billType;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getUndoUserAccount() {
            return undoUserAccount;
        }

        public void setUndoUserAccount(String undoUserAccount) {
            this.undoUserAccount = undoUserAccount;
        }

        public String getUndoTime() {
            return undoTime;
        }

        public void setUndoTime(String undoTime) {
            this.undoTime = undoTime;
        }

        public double getGetpoint() {
            return getpoint;
        }

        public void setGetpoint(double getpoint) {
            this.getpoint = getpoint;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getMeno() {
            return meno;
        }

        public void setMeno(String meno) {
            this.meno = meno;
        }

        public boolean isIsundo() {
            return isundo;
        }

        public void setIsundo(boolean isundo) {
            this.isundo = isundo;
        }

        public String getPalymoney() {
            return palymoney;
        }

        public void setPalymoney(String palymoney) {
            this.palymoney = palymoney;
        }

        public String getReturnBillnumber() {
            return ReturnBillnumber;
        }

        public void setReturnBillnumber(String returnBillnumber) {
            ReturnBillnumber = returnBillnumber;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Declared after the methods, which Java allows; it is an ordinary instance field that
         * defaults to null like the others.
         */
        private String statusName;

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
