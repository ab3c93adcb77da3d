/*
 * Serves as the Dagger factory for BillPresenter. Each get() call builds a new instance by passing
 * the DataManager from its provider to the constructor. The members injector then fills any
 * injected fields or methods. The static create method wraps both dependencies in a factory.
 */
package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.module.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BillPresenter get() {
    BillPresenter instance = new BillPresenter(mDataManagerProvider.get());
    // Member injection runs only after construction, so the constructor cannot use injected
    // members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new BillPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
