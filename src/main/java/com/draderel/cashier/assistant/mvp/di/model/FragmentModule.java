package com.draderel.cashier.assistant.mvp.di.model;

import android.app.Activity;
import android.app.Fragment;

import com.draderel.cashier.assistant.mvp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
