package com.draderel.cashier.assistant.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return getDate(0);
    }

    /**
     * 明天 yyyy-MM-dd
     */
    public static String getNextDate() {
        return getDate(1);
    }

    /**
     * 7天前 yyyy-MM-dd
     */
    public static String getSevenDate() {
        return getDate(-7);
    }

    private static String getDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
