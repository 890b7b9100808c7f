/*
 * Stand-in for the Mintegral SDK, which no registry here serves: a click listener that hands each
 * click to onViewClick.
 */
package com.mintegral.msdk.widget;

import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onViewClick();
    }

    protected abstract void onViewClick();
}
