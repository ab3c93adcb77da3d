/*
 * Dagger members injector for RxBaseAct that first runs the BaseActivity injector on the instance
 * and then sets mPresenter from the provider. The Provider is asked for a presenter on every
 * injectMembers call, so whether instances are shared depends on how that provider is scoped.
 * create is the static factory that pairs the two dependencies.
 */
package com.draderel.cashier.assistant.mvp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RxBaseAct_MembersInjector<T extends BasePresenter> implements MembersInjector<RxBaseAct<T>> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<T> mPresenterProvider;

    public RxBaseAct_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector, Provider<T> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(RxBaseAct<T> instance) {
        // A null instance fails fast with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so BaseActivity fields are set before the
        // presenter.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <T extends BasePresenter> MembersInjector<RxBaseAct<T>> create(
            MembersInjector<BaseActivity> supertypeInjector, Provider<T> mPresenterProvider) {
        return new RxBaseAct_MembersInjector<T>(supertypeInjector, mPresenterProvider);
    }
}
