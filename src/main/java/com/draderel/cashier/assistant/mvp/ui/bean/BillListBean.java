/*
 * Carries one page of a bill listing: a page count, a total count, a total amount kept as a
 * String, and a list of AccountdetailsBean rows; it only stores and returns values.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

import java.util.List;

public class BillListBean {

    private int pagecount;
    /**
     * Set on its own, and no code here compares it to accountdetails.size(), so a value of 135
     * next to a 20-element list is stored as is.
     */
    private int totolcount;
    /**
     * Kept as a String, so summing or formatting it needs the caller to parse it first.
     */
    private String totalmoney;
    private List<AccountdetailsBean> accountdetails;

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public int getTotolcount() {
        return totolcount;
    }

    public void setTotolcount(int totolcount) {
        this.totolcount = totolcount;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    /**
     * Returns the stored list reference itself, which is null until setAccountdetails() runs, so
     * callers iterating it must handle null.
     */
    public List<AccountdetailsBean> getAccountdetails() {
        return accountdetails;
    }

    public void setAccountdetails(List<AccountdetailsBean> accountdetails) {
        this.accountdetails = accountdetails;
    }

    /**
     * One row of the listing: realpay and operatetime are Strings, isundo and ispartrevoke are
     * booleans that default to false, and way is an int that defaults to 0.
     */
    public static class AccountdetailsBean {

        private String guid;
        private String billnumber;
        private String operatetime;
        private String realpay;
        private String checkouttype;
        private boolean isundo;
        private String tags;
        private int way;
        private String text;
        private boolean ispartrevoke;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(String operatetime) {
            this.operatetime = operatetime;
        }

        public String getRealpay() {
            return realpay;
        }

        public void setRealpay(String realpay) {
            this.realpay = realpay;
        }

        public String getCheckouttype() {
            return checkouttype;
        }

        public void setCheckouttype(String checkouttype) {
            this.checkouttype = checkouttype;
        }

        public boolean isIsundo() {
            return isundo;
        }

        public void setIsundo(boolean isundo) {
            this.isundo = isundo;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isIspartrevoke() {
            return ispartrevoke;
        }

        public void setIspartrevoke(boolean ispartrevoke) {
            this.ispartrevoke = ispartrevoke;
        }
    }
}
