package com.draderel.cashier.assistant.mvp.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.draderel.cashier.assistant.BuildConfig;
import com.draderel.cashier.assistant.mvp.di.component.AppComponent;
import com.draderel.cashier.assistant.mvp.di.component.DaggerAppComponent;
import com.draderel.cashier.assistant.mvp.di.model.AppModule;
import com.draderel.cashier.assistant.mvp.di.model.HttpModule;
import com.draderel.cashier.assistant.utils.Data;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;
    private final List<Activity> activities = new LinkedList<>();
    //最近一次采集到的界面数据
    private List<Data> guideDat = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public void addInstance(Activity act) {
        if (!activities.contains(act)) {
            activities.add(act);
        }
    }

    public void removeInstance(Activity act) {
        activities.remove(act);
    }

    /**
     * 关闭所有页面
     */
    public void exit() {
        for (Activity act : new ArrayList<>(activities)) {
            if (!act.isFinishing()) {
                act.finish();
            }
        }
        activities.clear();
    }

    public List<Data> getGuideDat() {
        return guideDat;
    }

    public String getUserAgent() {
        return "CashierAssistant/" + BuildConfig.VERSION_NAME + " Android " + Build.VERSION.RELEASE;
    }
}
