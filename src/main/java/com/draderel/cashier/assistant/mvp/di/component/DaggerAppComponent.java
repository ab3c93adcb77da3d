package com.draderel.cashier.assistant.mvp.di.component;

import com.draderel.cashier.assistant.mvp.di.model.AppModule;
import com.draderel.cashier.assistant.mvp.di.model.HttpModule;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.module.http.RetrofitHelper;
import com.draderel.cashier.assistant.mvp.module.http.RetrofitHelper_Factory;
import com.draderel.cashier.assistant.mvp.module.http.api.QKDApis;
import com.draderel.cashier.assistant.mvp.ui.App;

import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger 组件:单例由 ScopedProvider 保证,模块方法在各 Factory 中调用
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<App> provideApplicationContextProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<Retrofit> provideQKDRetrofitProvider;

    private Provider<QKDApis> provideQKDServiceProvider;

    private Provider<RetrofitHelper> retrofitHelperProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppModule appModule = builder.appModule;
        final HttpModule httpModule = builder.httpModule;

        this.provideApplicationContextProvider = ScopedProvider.create(new Factory<App>() {
            @Override
            public App get() {
                return checkNotNull(appModule.provideApplicationContext());
            }
        });

        this.provideRetrofitBuilderProvider = ScopedProvider.create(new Factory<Retrofit.Builder>() {
            @Override
            public Retrofit.Builder get() {
                return checkNotNull(httpModule.provideRetrofitBuilder());
            }
        });

        this.provideOkHttpBuilderProvider = ScopedProvider.create(new Factory<OkHttpClient.Builder>() {
            @Override
            public OkHttpClient.Builder get() {
                return checkNotNull(httpModule.provideOkHttpBuilder());
            }
        });

        this.provideClientProvider = ScopedProvider.create(new Factory<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                return checkNotNull(httpModule.provideClient(provideOkHttpBuilderProvider.get()));
            }
        });

        this.provideQKDRetrofitProvider = ScopedProvider.create(new Factory<Retrofit>() {
            @Override
            public Retrofit get() {
                return checkNotNull(httpModule.provideQKDRetrofit(
                        provideRetrofitBuilderProvider.get(), provideClientProvider.get()));
            }
        });

        this.provideQKDServiceProvider = ScopedProvider.create(new Factory<QKDApis>() {
            @Override
            public QKDApis get() {
                return checkNotNull(httpModule.provideQKDService(provideQKDRetrofitProvider.get()));
            }
        });

        this.retrofitHelperProvider = ScopedProvider.create(RetrofitHelper_Factory.create(provideQKDServiceProvider));

        this.provideDataManagerProvider = ScopedProvider.create(new Factory<DataManager>() {
            @Override
            public DataManager get() {
                return checkNotNull(httpModule.provideDataManager(retrofitHelperProvider.get()));
            }
        });
    }

    private static <T> T checkNotNull(T provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    @Override
    public App getContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public RetrofitHelper retrofitHelper() {
        return retrofitHelperProvider.get();
    }

    @Override
    public DataManager getDataManager() {
        return provideDataManagerProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private HttpModule httpModule;

        private Builder() {
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }

        public Builder httpModule(HttpModule httpModule) {
            if (httpModule == null) {
                throw new NullPointerException("httpModule");
            }
            this.httpModule = httpModule;
            return this;
        }
    }
}
