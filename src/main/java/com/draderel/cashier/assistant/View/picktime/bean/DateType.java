package com.draderel.cashier.assistant.View.picktime.bean;

/**
 * 开始日期或结束日期
 */
public enum DateType {
    START, END
}
