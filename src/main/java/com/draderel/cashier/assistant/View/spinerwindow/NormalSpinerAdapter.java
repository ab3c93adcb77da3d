/*
 * Spinner adapter for plain String items; it only forwards the Context to AbstractSpinerAdapter.
 */
package com.draderel.cashier.assistant.View.spinerwindow;

import android.content.Context;

/**
 * 下拉适配器
 */
public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {
    public NormalSpinerAdapter(Context mContext) {
        super(mContext);
    }
}
