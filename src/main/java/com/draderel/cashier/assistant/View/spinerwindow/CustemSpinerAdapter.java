/*
 * Spinner adapter for CustemObject items; it adds nothing beyond passing the Context to
 * AbstractSpinerAdapter.
 */
package com.draderel.cashier.assistant.View.spinerwindow;

import android.content.Context;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject> {

    public CustemSpinerAdapter(Context mContext) {
        super(mContext);
    }
}
