/*
 * Pairs a KeyName string with a Value string; both read as null until set, and neither is checked.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class ShiftStatic {

    private String KeyName;
    private String Value;

    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String keyName) {
        KeyName = keyName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
