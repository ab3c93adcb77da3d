/*
 * Presenter contract that binds one BaseView subtype through attachView and releases it through
 * detachView.
 */
package com.draderel.cashier.assistant.mvp.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
