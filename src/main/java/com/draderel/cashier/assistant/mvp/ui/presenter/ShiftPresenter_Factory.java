/*
 * Acts as the Dagger factory for ShiftPresenter. get() creates a new presenter from the provider's
 * DataManager on every call, then lets the members injector complete any injected fields or
 * methods. The static create method returns a factory built from those two dependencies.
 */
package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.module.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftPresenter_Factory implements Factory<ShiftPresenter> {
  private final MembersInjector<ShiftPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ShiftPresenter_Factory(
      MembersInjector<ShiftPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ShiftPresenter get() {
    ShiftPresenter instance = new ShiftPresenter(mDataManagerProvider.get());
    // The constructor runs first, so only the constructor argument is available before this step.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShiftPresenter> create(
      MembersInjector<ShiftPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ShiftPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
