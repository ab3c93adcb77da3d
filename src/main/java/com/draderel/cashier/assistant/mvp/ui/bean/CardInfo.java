/*
 * Stores one card's holder strings plus availablePoint and availableValue as doubles, with plain
 * getters and setters and no validation.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class CardInfo {

    private String cardId;
    private String trueName;
    private String mobile;
    /**
     * As doubles, these carry binary rounding: 0.1 + 0.2 evaluates to 0.30000000000000004, so
     * totals shown to users usually need rounding.
     */
    private double availablePoint;
    private double availableValue;
    private String groupName;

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

    public double getAvailablePoint() {
        return availablePoint;
    }

    public void setAvailablePoint(double availablePoint) {
        this.availablePoint = availablePoint;
    }

    public double getAvailableValue() {
        return availableValue;
    }

    public void setAvailableValue(double availableValue) {
        this.availableValue = availableValue;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
