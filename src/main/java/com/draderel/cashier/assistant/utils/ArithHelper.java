package com.draderel.cashier.assistant.utils;

import java.math.BigDecimal;

public class ArithHelper {

    /**
     * a 是否大于 b
     */
    public static boolean strcompareTo(String a, String b) {
        return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) > 0;
    }
}
