package com.draderel.cashier.assistant.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CashierAssistant";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
