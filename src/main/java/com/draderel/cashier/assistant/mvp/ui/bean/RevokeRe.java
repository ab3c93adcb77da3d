/*
 * Wraps one bill number string in a settable object; it is null until setBillnumber() runs.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class RevokeRe {

    private String billnumber;

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }
}
