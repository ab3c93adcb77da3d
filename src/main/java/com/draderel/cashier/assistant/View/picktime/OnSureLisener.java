package com.draderel.cashier.assistant.View.picktime;

import java.util.Date;

/**
 * 选择日期确定监听, 清除时两个日期都为 null
 */
public interface OnSureLisener {
    void onSure(Date start, Date end);
}
