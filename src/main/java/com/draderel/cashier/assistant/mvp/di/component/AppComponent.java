/*
 * Declares the singleton Dagger component built from AppModule and HttpModule. Its provision
 * methods expose the application, RetrofitHelper and DataManager, so dependent components such as
 * ActComponent and FragmentComponent can obtain them.
 */
package com.draderel.cashier.assistant.mvp.di.component;

import com.draderel.cashier.assistant.mvp.di.model.AppModule;
import com.draderel.cashier.assistant.mvp.di.model.HttpModule;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.module.http.RetrofitHelper;
import com.draderel.cashier.assistant.mvp.ui.App;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    //提供获取上下文的方法,供依赖实现的 Component 拿到全局Context,不提供只能在 Appcomponent内提供
    App getContext();

    //提供实体 RetrofitHelper
    RetrofitHelper retrofitHelper();


    //获取数据管理器
    DataManager getDataManager();

}
