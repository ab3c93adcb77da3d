package com.draderel.cashier.assistant.mvp.base;

import android.widget.Toast;

import com.draderel.cashier.assistant.mvp.di.component.ActComponent;
import com.draderel.cashier.assistant.mvp.di.component.DaggerActComponent;
import com.draderel.cashier.assistant.mvp.di.model.ActModule;
import com.draderel.cashier.assistant.mvp.ui.App;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP activity基类
 */
public abstract class RxBaseAct<T extends BasePresenter> extends BaseActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Unbinder mUnBinder;

    protected ActComponent getActComponent() {
        return DaggerActComponent.builder()
                .appComponent(App.getAppComponent())
                .actModule(getActModule())
                .build();
    }

    protected ActModule getActModule() {
        return new ActModule(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        mUnBinder = ButterKnife.bind(this);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract void initInject();

    @Override
    public void showError(String message) {
        dissMissDialoge();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
        dissMissDialoge();
    }

    @Override
    public void stateLoading() {
        showDialoge("加载中...");
    }

    @Override
    public void stateMain() {
        dissMissDialoge();
    }

    @Override
    public void useNightMode(boolean isNight) {
    }
}
