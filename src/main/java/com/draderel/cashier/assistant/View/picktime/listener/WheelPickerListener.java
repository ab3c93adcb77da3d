/*
 * Callback through which a wheel picker hands over a selected DateBean together with the DateType
 * it belongs to.
 */
package com.draderel.cashier.assistant.View.picktime.listener;

import com.draderel.cashier.assistant.View.picktime.bean.DateBean;
import com.draderel.cashier.assistant.View.picktime.bean.DateType;

/**
 * 监听数据
 */

public interface WheelPickerListener {
    void onSelect(DateType type, DateBean dateBean);
}
