/*
 * Supplies RetrofitHelper objects for Dagger injection, building a new one on each get() call from
 * the QKDApis that the held provider returns at that moment.
 */
package com.draderel.cashier.assistant.mvp.module.http;

import com.draderel.cashier.assistant.mvp.module.http.api.QKDApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<QKDApis> apiProvider;

  public RetrofitHelper_Factory(Provider<QKDApis> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Nothing is cached in this factory, so each call yields a distinct helper.
    return new RetrofitHelper(apiProvider.get());
  }

  public static Factory<RetrofitHelper> create(Provider<QKDApis> apiProvider) {
    return new RetrofitHelper_Factory(apiProvider);
  }
}
