/*
 * Dagger members injector for RxBaseFragment that mirrors the activity injector. After a null
 * check it runs the BaseFragment injector on the instance and then assigns presenter from
 * presenterProvider, asking the provider again on every call. create is the static factory that
 * pairs the two dependencies.
 */
package com.draderel.cashier.assistant.mvp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RxBaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<RxBaseFragment<T>> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<T> presenterProvider;

    public RxBaseFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector, Provider<T> presenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RxBaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The direct field write compiles because this class shares RxBaseFragment's package,
        // where protected fields are accessible.
        instance.presenter = presenterProvider.get();
    }

    public static <T extends BasePresenter> MembersInjector<RxBaseFragment<T>> create(
            MembersInjector<BaseFragment> supertypeInjector, Provider<T> presenterProvider) {
        return new RxBaseFragment_MembersInjector<T>(supertypeInjector, presenterProvider);
    }
}
