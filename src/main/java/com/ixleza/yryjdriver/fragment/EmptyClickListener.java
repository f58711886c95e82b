/*
 * Click listener that does nothing; BreakRuleFragment sets it on the no-car text view.
 */
package com.ixleza.yryjdriver.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final BreakRuleFragment fragment;

    EmptyClickListener(BreakRuleFragment breakRuleFragment) {
        this.fragment = breakRuleFragment;
    }
    @Override
    public void onClick(View v) {
    }
}
