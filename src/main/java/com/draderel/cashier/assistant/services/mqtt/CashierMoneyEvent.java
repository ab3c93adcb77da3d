/*
 * Holds one payment event as three strings: the payment timestamp, the amount paid and a rule time
 * in seconds. Nothing is parsed or validated, and every field can be replaced through its setter.
 */
package com.draderel.cashier.assistant.services.mqtt;

public class CashierMoneyEvent {


    /**
     * payTime : 付款时间戳
     * totalMoney : 付款金额
     * diffSec : 规则时间
     */

    private String payTime;
    private String totalMoney;
    private String diffSec;

    public CashierMoneyEvent(String payTime, String totalMoney) {
        // The two-argument form fills diffSec with the string "5", so callers that omit the rule
        // time get a 5-second rule.
        this(payTime, totalMoney, "5");
    }

    public CashierMoneyEvent(String payTime, String totalMoney, String diffSec) {
        this.payTime = payTime;
        this.totalMoney = totalMoney;
        this.diffSec = diffSec;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDiffSec() {
        return diffSec;
    }

    public void setDiffSec(String diffSec) {
        this.diffSec = diffSec;
    }

    @Override
    public String toString() {
        // All three fields are quoted, so a null field prints as 'null'.
        return "CashierMoneyEvent{" +
                "payTime='" + payTime + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", diffSec='" + diffSec + '\'' +
                '}';
    }
}
