/*
 * Base fragment for the MVP screens that ties together Dagger injection, ButterKnife binding and
 * the presenter lifecycle. initView inflates getLayoutId, binds views and calls initViews.
 * onViewCreated has the subclass inject through initInject and attaches the presenter before the
 * superclass hook runs. onActivityCreated calls getData, and onDestroyView detaches the presenter
 * and unbinds. Among the BaseView states, loading shows a progress dialog, empty dismisses it, and
 * error and main leave it unchanged.
 */
package com.draderel.cashier.assistant.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draderel.cashier.assistant.mvp.di.component.DaggerFragmentComponent;
import com.draderel.cashier.assistant.mvp.di.component.FragmentComponent;
import com.draderel.cashier.assistant.mvp.di.model.FragmentModule;
import com.draderel.cashier.assistant.mvp.ui.App;

import javax.inject.Inject;

public abstract class RxBaseFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    Unbinder unbinder;
    @Inject
    protected T presenter;

    /**
     * A new component is built on each call, combining App's component with getFragmentModule().
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initInject must set presenter, for example through getFragmentComponent, before
        // attachView runs; otherwise this step throws a NullPointerException.
        initInject();
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void initInject();


    public abstract int getLayoutId();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    protected void initViews() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
    }

    protected void getData() {
    }

    @Override
    public void onDestroyView() {
        // The detach is guarded because presenter may still be null, but unbind relies on initView
        // having set unbinder.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showError(String message) {
        showMsg(message);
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
    }

    @Override
    public void useNightMode(boolean isNight) {
    }
}
