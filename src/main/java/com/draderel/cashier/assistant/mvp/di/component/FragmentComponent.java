/*
 * Declares the fragment-scoped Dagger component, which depends on AppComponent and uses
 * FragmentModule. It exposes the host Activity and one inject method for each of the bill,
 * shift-note and cashier fragments.
 */
package com.draderel.cashier.assistant.mvp.di.component;

import android.app.Activity;

import com.draderel.cashier.assistant.mvp.di.model.FragmentModule;
import com.draderel.cashier.assistant.mvp.di.scope.FragmentScope;
import com.draderel.cashier.assistant.mvp.ui.BillFragment;
import com.draderel.cashier.assistant.mvp.ui.CashierFragment;
import com.draderel.cashier.assistant.mvp.ui.ShiftNoteFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Activity getActivity();

    void inject(BillFragment billFragment);

    void inject(ShiftNoteFragment shiftNoteFragment);

    void inject(CashierFragment cashierFragment);
}
