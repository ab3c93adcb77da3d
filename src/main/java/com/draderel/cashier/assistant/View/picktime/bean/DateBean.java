package com.draderel.cashier.assistant.View.picktime.bean;

import java.util.Calendar;
import java.util.Date;

/**
 * 选中的年月日
 */
public class DateBean {

    private int year;
    private int month;
    private int day;

    public DateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * 开始日期取当天 00:00:00, 结束日期取当天 23:59:59
     */
    public Date getDate(DateType type) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        if (type == DateType.START) {
            cal.set(year, month - 1, day, 0, 0, 0);
        } else {
            cal.set(year, month - 1, day, 23, 59, 59);
        }
        return cal.getTime();
    }
}
