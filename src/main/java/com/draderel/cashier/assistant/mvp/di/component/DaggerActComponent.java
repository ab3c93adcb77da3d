/*
 * Implements ActComponent by wiring providers and member injectors once, at construction.
 * initialize chains them: a DataManager provider reads from the AppComponent, the presenter
 * factories consume it, and RxBaseAct injectors set the presenter on each activity. The Builder
 * must receive both an ActModule and an AppComponent before build succeeds.
 */
package com.draderel.cashier.assistant.mvp.di.component;

import com.draderel.cashier.assistant.mvp.base.BaseActivity;
import com.draderel.cashier.assistant.mvp.base.RxBaseAct;
import com.draderel.cashier.assistant.mvp.base.RxBaseAct_MembersInjector;
import com.draderel.cashier.assistant.mvp.di.model.ActModule;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.LoginAct;
import com.draderel.cashier.assistant.mvp.ui.PaymentAct;
import com.draderel.cashier.assistant.mvp.ui.presenter.LoginPresenter;
import com.draderel.cashier.assistant.mvp.ui.presenter.LoginPresenter_Factory;
import com.draderel.cashier.assistant.mvp.ui.presenter.ScanPaymentPresenter;
import com.draderel.cashier.assistant.mvp.ui.presenter.ScanPaymentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger生成对象的操作是这样的:先拿到需要的东西,并注入进MembersInjector
 * 等要用的时候,拿到Provider.注入动作在MembersInjectors发生
 */
public final class DaggerActComponent implements ActComponent {
    /**
     * Sets the LoginPresenter on the fields RxBaseAct declares; loginActMembersInjector forwards
     * to it.
     */
    private MembersInjector<RxBaseAct<LoginPresenter>> rxBaseActMembersInjector;

    private MembersInjector<LoginAct> loginActMembersInjector;

    private MembersInjector<RxBaseAct<ScanPaymentPresenter>> rxBaseActMembersInjector1;

    private MembersInjector<PaymentAct> paymentActMembersInjector;

    /**
     * Not wrapped in ScopedProvider, so each get asks the AppComponent again.
     */
    private Provider<DataManager> getDataManagerProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<ScanPaymentPresenter> scanPaymentPresenterProvider;

    private DaggerActComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order because each factory or injector captures the provider
     * reference it is given. Moving a line above the one that sets its input would pass null.
     */
    private void initialize(final Builder builder) {

        this.getDataManagerProvider =
                new Factory<DataManager>() {
                    // Captures the AppComponent at build time, so later calls on the Builder do
                    // not change this provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DataManager get() {
                        DataManager dataManager = appComponent.getDataManager();
                        // getDataManager is not declared @Nullable, so a null fails here when a
                        // presenter is requested rather than later inside the presenter.
                        if (dataManager == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return dataManager;
                    }
                };

        this.loginPresenterProvider =
                LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider);

        // The BaseActivity injector is a no-op, so injecting a LoginAct only fills the presenter
        // field that RxBaseAct declares.
        this.rxBaseActMembersInjector = RxBaseAct_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), loginPresenterProvider);

        // Delegating wholesale means injecting a LoginAct runs only the RxBaseAct injector;
        // @Inject fields declared in LoginAct itself would stay unset.
        this.loginActMembersInjector = MembersInjectors.delegatingTo(rxBaseActMembersInjector);

        this.scanPaymentPresenterProvider =
                ScanPaymentPresenter_Factory.create(MembersInjectors.<ScanPaymentPresenter>noOp(), getDataManagerProvider);

        // Same chain as the login one, with ScanPaymentPresenter supplied to PaymentAct through
        // RxBaseAct.
        this.rxBaseActMembersInjector1 =RxBaseAct_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), scanPaymentPresenterProvider);

        this.paymentActMembersInjector =MembersInjectors.delegatingTo(rxBaseActMembersInjector1);
    }

    @Override
    public void injectAct(LoginAct loginAct) {
        loginActMembersInjector.injectMembers(loginAct);
    }

    @Override
    public void injectAct(PaymentAct paymentAct) {
        paymentActMembersInjector.injectMembers(paymentAct);
    }

    public static final class Builder {
        private ActModule actModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory: build throws IllegalStateException if either setter was
         * skipped, while passing null to a setter throws NullPointerException at once.
         */
        public ActComponent build() {
            if (actModule == null) {
                throw new IllegalStateException("actModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActComponent(this);
        }

        public Builder actModule(ActModule actModule) {
            if (actModule == null) {
                throw new NullPointerException("actModule");
            }
            this.actModule = actModule;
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
