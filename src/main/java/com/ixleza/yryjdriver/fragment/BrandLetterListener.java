/*
 * Scrolls the brand list to the first row filed under the letter picked on the side bar.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.view.StringCallback;

/**
 * 热点栏点击事件监听
 */
class BrandLetterListener implements StringCallback {
    private final SelectCarBrandFragment fragment;

    BrandLetterListener(SelectCarBrandFragment carFragment) {
        fragment = carFragment;
    }

    @Override
    public void onResult(String s) {
        // 该字母首次出现的位置
        int position = fragment.brandAdapter.getPositionForSection(s.charAt(0));
        // -1 means no brand sorts under that letter, so the list does not move.
        if (position != -1) {
            fragment.brandList.setSelection(position);
        }
    }
}
