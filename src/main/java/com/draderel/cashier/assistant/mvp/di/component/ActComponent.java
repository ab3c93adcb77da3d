/*
 * Declares the Dagger component for activity-scoped injection. It takes shared objects from
 * AppComponent and bindings from ActModule, with one inject method for each supported activity.
 */
package com.draderel.cashier.assistant.mvp.di.component;

import com.draderel.cashier.assistant.mvp.di.model.ActModule;
import com.draderel.cashier.assistant.mvp.di.scope.ActScope;
import com.draderel.cashier.assistant.mvp.ui.LoginAct;
import com.draderel.cashier.assistant.mvp.ui.PaymentAct;

import dagger.Component;

@ActScope
@Component(dependencies = AppComponent.class, modules = ActModule.class)
public interface ActComponent {

    //注入接口,注入哪个Act,就写那个的方法
    void injectAct(LoginAct loginAct);

    void injectAct(PaymentAct paymentAct);
}
