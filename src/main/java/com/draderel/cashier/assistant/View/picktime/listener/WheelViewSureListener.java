/*
 * Callback with no arguments, invoked when the confirm action happens.
 */
package com.draderel.cashier.assistant.View.picktime.listener;

/**
 * 确定按钮监听数据
 */

public interface WheelViewSureListener {
    void onSure();
}
