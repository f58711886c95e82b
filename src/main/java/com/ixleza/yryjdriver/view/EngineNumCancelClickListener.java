/*
 * Cancels engine-number entry by setting the fragment's shared static pendingCarIndex to -1 before
 * closing the dialog.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

import com.ixleza.yryjdriver.fragment.BreakRuleFragment;

// 取消按钮
class EngineNumCancelClickListener implements View.OnClickListener {
    final AddEngineNumDialog dialog;

    EngineNumCancelClickListener(AddEngineNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BreakRuleFragment.pendingCarIndex = -1;
        dialog.finish();
    }
}
