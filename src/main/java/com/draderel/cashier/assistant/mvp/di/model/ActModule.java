package com.draderel.cashier.assistant.mvp.di.model;

import android.app.Activity;

import com.draderel.cashier.assistant.mvp.di.scope.ActScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActModule {
    private Activity mActivity;

    public ActModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActScope
    public Activity provideActivity() {
        return mActivity;
    }
}
