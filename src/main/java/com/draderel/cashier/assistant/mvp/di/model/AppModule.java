package com.draderel.cashier.assistant.mvp.di.model;

import com.draderel.cashier.assistant.mvp.ui.App;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public App provideApplicationContext() {
        return application;
    }
}
