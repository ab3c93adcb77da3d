/*
 * Gives Dagger a factory for CashierPresenter. Every get() constructs a new presenter around the
 * provider's DataManager, then hands it to the members injector for any remaining injected fields
 * or methods. The static create method just binds the two dependencies.
 */
package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.module.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashierPresenter_Factory implements Factory<CashierPresenter> {
  private final MembersInjector<CashierPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CashierPresenter_Factory(
      MembersInjector<CashierPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CashierPresenter get() {
    // The provider is queried on each call, so whether presenters share one DataManager is up to
    // that provider.
    CashierPresenter instance = new CashierPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CashierPresenter> create(
      MembersInjector<CashierPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CashierPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
