package com.draderel.cashier.assistant.mvp.di.model;

import com.draderel.cashier.assistant.mvp.di.qualifier.QKDUrl;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.module.http.RetrofitHelper;
import com.draderel.cashier.assistant.mvp.module.http.api.QKDApis;
import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.utils.Cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Singleton
    @Provides
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    @QKDUrl
    public Retrofit provideQKDRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, QKDApis.HOST);
    }

    @Singleton
    @Provides
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        //每个请求带上登录票据和 User-Agent
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                App app = App.getInstance();
                Request request = chain.request().newBuilder()
                        .header("loginticket", Cache.getString(app, "loginticket"))
                        .header("User-Agent", app.getUserAgent())
                        .build();
                return chain.proceed(request);
            }
        };
        builder.addInterceptor(headerInterceptor);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    @Singleton
    @Provides
    public QKDApis provideQKDService(@QKDUrl Retrofit retrofit) {
        return retrofit.create(QKDApis.class);
    }

    @Singleton
    @Provides
    public DataManager provideDataManager(RetrofitHelper retrofitHelper) {
        return new DataManager(retrofitHelper);
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
