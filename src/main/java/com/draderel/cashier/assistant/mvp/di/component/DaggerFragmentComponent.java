/*
 * Implements FragmentComponent by building, once per instance, a provider for the host Activity
 * and three presenter-to-fragment injection chains. Each chain takes DataManager from the
 * AppComponent and feeds it to a presenter factory. The presenter is then set through
 * RxBaseFragment's injector, to which the concrete fragment's injector delegates. The Builder
 * needs a FragmentModule and an AppComponent, and build rejects a missing one.
 */
package com.draderel.cashier.assistant.mvp.di.component;

import android.app.Activity;

import com.draderel.cashier.assistant.mvp.base.BaseFragment;
import com.draderel.cashier.assistant.mvp.base.RxBaseFragment;
import com.draderel.cashier.assistant.mvp.base.RxBaseFragment_MembersInjector;
import com.draderel.cashier.assistant.mvp.di.model.FragmentModule;
import com.draderel.cashier.assistant.mvp.di.model.FragmentModule_ProvideActivityFactory;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.BillFragment;
import com.draderel.cashier.assistant.mvp.ui.CashierFragment;
import com.draderel.cashier.assistant.mvp.ui.ShiftNoteFragment;
import com.draderel.cashier.assistant.mvp.ui.presenter.BillPresenter;
import com.draderel.cashier.assistant.mvp.ui.presenter.BillPresenter_Factory;
import com.draderel.cashier.assistant.mvp.ui.presenter.CashierPresenter;
import com.draderel.cashier.assistant.mvp.ui.presenter.CashierPresenter_Factory;
import com.draderel.cashier.assistant.mvp.ui.presenter.ShiftPresenter;
import com.draderel.cashier.assistant.mvp.ui.presenter.ShiftPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * ScopedProvider keeps the first Activity obtained from the module and returns that same
     * instance for the life of this component.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Unscoped: each get calls AppComponent.getDataManager again.
     */
    private Provider<DataManager> getDataManagerProvider;

    /**
     * Bill chain: this presenter provider feeds the RxBaseFragment injector below, and the
     * BillFragment injector delegates to that.
     */
    private Provider<BillPresenter> billPresenterProvider;
    private MembersInjector<RxBaseFragment<BillPresenter>> rxBaseFragmentMembersInjector;
    private MembersInjector<BillFragment> billFragmentMembersInjector;

    private Provider<ShiftPresenter> shiftPresenterProvider;
    private MembersInjector<RxBaseFragment<ShiftPresenter>> rxBaseFragmentMembersInjector1;
    private MembersInjector<ShiftNoteFragment> shiftNoteFragmentMembersInjector;

    private Provider<CashierPresenter> cashierPresenterProvider;
    private MembersInjector<RxBaseFragment<CashierPresenter>> rxBaseFragmentMembersInjector2;
    private MembersInjector<CashierFragment> cashierFragmentMembersInjector;

    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order because each factory captures the reference it
     * receives. Reordering would hand a later factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The factory reads builder.fragmentModule immediately, so the module must already be set;
        // build checks this before construction.
        this.provideActivityProvider =
                ScopedProvider.create(
                        FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
        this.getDataManagerProvider =
                new Factory<DataManager>() {
                    // Captures the AppComponent when the component is built, not when get runs.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DataManager get() {
                        DataManager dataManager = appComponent.getDataManager();
                        // getDataManager is declared non-null, so a null fails here during
                        // fragment injection instead of surfacing later inside a presenter.
                        if (dataManager == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return dataManager;
                    }
                };

        this.billPresenterProvider =
                BillPresenter_Factory.create(MembersInjectors.<BillPresenter>noOp(), getDataManagerProvider);
        // The BaseFragment injector is a no-op, so only the presenter field in RxBaseFragment is
        // filled.
        this.rxBaseFragmentMembersInjector =
                RxBaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), billPresenterProvider);
        // Injection is delegated wholesale, so @Inject fields declared in BillFragment itself
        // would not be filled.
        this.billFragmentMembersInjector =
                MembersInjectors.delegatingTo(rxBaseFragmentMembersInjector);

        // Shift chain mirrors the bill one and hands ShiftPresenter to ShiftNoteFragment.
        this.shiftPresenterProvider =
                ShiftPresenter_Factory.create(MembersInjectors.<ShiftPresenter>noOp(), getDataManagerProvider);
        this.rxBaseFragmentMembersInjector1 =
                RxBaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), shiftPresenterProvider);
        this.shiftNoteFragmentMembersInjector =
                MembersInjectors.delegatingTo(rxBaseFragmentMembersInjector1);

        // Cashier chain mirrors the others and hands CashierPresenter to CashierFragment.
        this.cashierPresenterProvider =
                CashierPresenter_Factory.create(MembersInjectors.<CashierPresenter>noOp(), getDataManagerProvider);
        this.rxBaseFragmentMembersInjector2 =
                RxBaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), cashierPresenterProvider);
        this.cashierFragmentMembersInjector =
                MembersInjectors.delegatingTo(rxBaseFragmentMembersInjector2);
    }

    @Override
    public Activity getActivity() {
        // Returns the same Activity on every call because the provider is scoped.
        return provideActivityProvider.get();
    }

    @Override
    public void inject(BillFragment billFragment) {
        // Uses the chain built in initialize; each fragment type has its own injector, but all of
        // them share the one DataManager provider.
        billFragmentMembersInjector.injectMembers(billFragment);
    }

    @Override
    public void inject(ShiftNoteFragment shiftNoteFragment) {
        shiftNoteFragmentMembersInjector.injectMembers(shiftNoteFragment);
    }

    @Override
    public void inject(CashierFragment cashierFragment) {
        cashierFragmentMembersInjector.injectMembers(cashierFragment);
    }

    public static final class Builder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when either setter was skipped; a null passed to a setter
         * has already thrown NullPointerException there.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException("fragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
