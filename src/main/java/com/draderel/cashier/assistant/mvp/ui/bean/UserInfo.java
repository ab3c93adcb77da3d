/*
 * Holds three strings, loginticket, printTips and qkdToken, with plain getters and setters; each
 * is null until set and is returned exactly as stored.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class UserInfo {
    private String loginticket;
    private String printTips;
    private String qkdToken;

    public String getLoginticket() {
        return loginticket;
    }

    public void setLoginticket(String loginticket) {
        this.loginticket = loginticket;
    }

    public String getPrintTips() {
        return printTips;
    }

    public void setPrintTips(String printTips) {
        this.printTips = printTips;
    }

    public String getQkdToken() {
        return qkdToken;
    }

    public void setQkdToken(String qkdToken) {
        this.qkdToken = qkdToken;
    }
}
