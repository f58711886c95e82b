/*
 * Closes the services dialog through the handler's dialog reference, without setting a result for
 * the caller.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

// 取消按钮监听
class ServicesCloseClickListener implements View.OnClickListener {
    final ServicesResponseHandler handler;

    ServicesCloseClickListener(ServicesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.dialog.finish();
    }
}
