/*
 * Handles the click that binds a car. It builds the driver's car URL from the plate held in
 * SelectCarActivity's static state, posts the chosen model id as a JSON body, and leaves the reply
 * to the fragment's submitHandler. Both statics must be filled before the click.
 */
package com.ixleza.yryjdriver.fragment;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.http.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/*
 * 绑定提交监听器
 */
class CarSubmitClickListener implements View.OnClickListener {
    private final SelectCarPhotoFragment fragment;

    CarSubmitClickListener(SelectCarPhotoFragment carPhotoFragment) {
        fragment = carPhotoFragment;
    }

    @Override
    public void onClick(View view) {
        // car is a static shared with SelectCarActivity; it and its plate must be set before this
        // click, or this line throws.
        String plate = SelectCarActivity.car.getPlate();
        // The id and the token both come from the stored session, which must exist whenever the
        // button can be clicked.
        String id = MyApplication.getInstance().getUserAccess(fragment.getActivity()).getId();
        String token = MyApplication.getInstance().getUserAccess(fragment.getActivity()).getToken();

        String url = "";
        try {
            // The plate is upper-cased and percent-encoded for the path. UTF-8 is always
            // supported, so url gets set.
            url = "/driver/" + id + "/car/" + URLEncoder.encode(plate.toUpperCase(), "UTF-8") + "?token=" + token;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 获得POST请求的Json格式的正文
        String content = "{\"mid\":" + SelectCarActivity.modelId + "}";

        // The button stays disabled until CarSubmitHandler gets a 200 reply, which blocks repeat
        // submits. modelId goes into the body unquoted, so it must already be a JSON
        // literal.
        SelectCarPhotoFragment.photoButton.setEnabled(false);
        // 发起POST请求
        HttpHelper.post(fragment.getActivity(), url, content, fragment.submitHandler);
    }
}
