/*
 * Adds ButterKnife view binding to BaseFragment: it inflates the layout from getLayoutId and binds
 * this fragment's fields to it. Then it calls initViews, and it unbinds when the view is
 * destroyed.
 */
package com.draderel.cashier.assistant.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseInjectFragment extends BaseFragment{
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens before initViews, so bound fields are already set when that hook runs.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the fragment's view is gone.
        unbinder.unbind();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment system attaches the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void initViews() {
    }

    public abstract int getLayoutId();
}
