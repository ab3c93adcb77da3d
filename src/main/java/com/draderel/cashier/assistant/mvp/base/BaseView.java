/*
 * View contract a presenter drives: an error message, four screen states (error, empty, loading,
 * main) and a night-mode switch.
 */
package com.draderel.cashier.assistant.mvp.base;

public interface BaseView {
    void showError(String message);

    void stateError();

    void stateEmpty();

    void stateLoading();

    void stateMain();

    void useNightMode(boolean isNight);
}
