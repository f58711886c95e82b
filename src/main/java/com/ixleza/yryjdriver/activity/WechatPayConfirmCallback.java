/*
 * Posts the payment screen's order info to its order URL with the channel set to wechatpaySdk,
 * sending the reply to the activity's payCallback handler.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.JsonMapper;

class WechatPayConfirmCallback implements Callback {

    final WechatPayClickListener owner;

    WechatPayConfirmCallback(WechatPayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // The channel is written into the shared orderInfo, which is why PrepayConfirmCallback
        // clears it before its own request.
        owner.activity.orderInfo.setThirdChannel("wechatpaySdk");
        try {
            String jsonString = JsonMapper.getMapper().writeValueAsString(owner.activity.orderInfo);
            // The WeChat layout is disabled and the dialog shown before posting; a serialization
            // failure skips both.
            owner.activity.weixinLayout.setClickable(false);
            owner.activity.loadingDialog.show();
            HttpHelper.post(owner.activity.activity, owner.activity.orderUrl, jsonString, owner.activity.payCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
