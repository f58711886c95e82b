/*
 * Posts the payment screen's order info to its order URL with the third-party channel cleared, and
 * routes the reply to PrepayResultHandler.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.JsonMapper;

class PrepayConfirmCallback implements Callback {

    final PayConfirmClickListener owner;

    PrepayConfirmCallback(PayConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // Clearing the channel matters because the same orderInfo may still carry wechatpaySdk
        // from an earlier WeChat attempt.
        owner.activity.orderInfo.setThirdChannel(null);
        try {
            String jsonString = JsonMapper.getMapper().writeValueAsString(owner.activity.orderInfo);
            // The pay layout stays disabled and the dialog shown until PrepayResultHandler
            // re-enables and dismisses them.
            owner.activity.otherPayLayout.setClickable(false);
            owner.activity.loadingDialog.show();
            HttpHelper.post(owner.activity.activity, owner.activity.orderUrl, jsonString,
                    new PrepayResultHandler(this, owner.activity.activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
