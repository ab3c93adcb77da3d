/*
 * Supplies ScanPaymentPresenter instances to Dagger. get() first constructs a presenter with the
 * DataManager taken from its provider, then runs the members injector on it, so each call returns
 * a separate, fully injected object. The static create method is a shorthand for the constructor.
 */
package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.module.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPaymentPresenter_Factory
    implements Factory<ScanPaymentPresenter> {
  private final MembersInjector<ScanPaymentPresenter>
      scanPaymentPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ScanPaymentPresenter_Factory(
      MembersInjector<ScanPaymentPresenter> scanPaymentPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.scanPaymentPresenterMembersInjector = scanPaymentPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ScanPaymentPresenter get() {
    ScanPaymentPresenter instance = new ScanPaymentPresenter(mDataManagerProvider.get());
    // Injection happens after the constructor returns, so code in the constructor sees injected
    // members still unset.
    scanPaymentPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanPaymentPresenter> create(
      MembersInjector<ScanPaymentPresenter> scanPaymentPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Each call builds a distinct factory holding the same injector and provider references.
    return new ScanPaymentPresenter_Factory(
        scanPaymentPresenterMembersInjector, mDataManagerProvider);
  }
}
