/*
 * Opens the photo-picking dialog when the car photo is tapped, passing both the hosting activity
 * and this fragment to PhotoPicker.
 */
package com.ixleza.yryjdriver.fragment;

import android.view.View;

import com.ixleza.yryjdriver.util.PhotoPicker;

/*
 * 调用选择图片Dialog
 */
class PhotoClickListener implements View.OnClickListener {
    private final SelectCarPhotoFragment fragment;

    PhotoClickListener(SelectCarPhotoFragment carPhotoFragment) {
        fragment = carPhotoFragment;
    }

    @Override
    public void onClick(View view) {
        PhotoPicker.showPhotoDialog(fragment.getActivity(), fragment);
    }
}
