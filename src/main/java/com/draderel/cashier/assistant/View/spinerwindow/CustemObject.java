/*
 * Spinner item that wraps one string, returned as-is by toString.
 */
package com.draderel.cashier.assistant.View.spinerwindow;

public class CustemObject {

    public String data = "";

    @Override
    public String toString() {
        return data;
    }

}
