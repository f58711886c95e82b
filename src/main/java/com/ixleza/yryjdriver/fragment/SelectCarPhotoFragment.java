/*
 * Shows the last step of car selection: a photo view that opens the photo picker and a button that
 * submits the car. The two views are kept in static fields, so CarSubmitHandler can re-enable the
 * button without a fragment reference. They point at the views from the most recent onCreateView.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import org.codehaus.jackson.map.ObjectMapper;

public class SelectCarPhotoFragment extends Fragment {
    private View rootView;
    /**
     * Set in bindListeners and read by the submit listener.
     */
    ToastHandler submitHandler;
    public static TextView photoButton;
    public static ImageView photoView;
    private ObjectMapper mapper = JsonMapper.getMapper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_car_photo, container, false);
        // findViews must run first. bindListeners dereferences both static views, and the submit
        // listener needs submitHandler already set.
        findViews();
        bindListeners();
        return rootView;
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        submitHandler = new CarSubmitHandler(this, getActivity());
        //提交
        photoButton.setOnClickListener(new CarSubmitClickListener(this));
        //上传照片
        photoView.setOnClickListener(new PhotoClickListener(this));
    }

    private void findViews() {
        photoButton = (TextView) rootView.findViewById(R.id.select_car_photo_button);
        photoView = (ImageView) rootView.findViewById(R.id.select_car_photo_photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This only logs after the default handling; the picked photo is not processed here.
        Messages.logInfo("经过SelectCarPhotoFragment.onActivityResult");
    }

}
