/*
 * Page listener that keeps the store pager's indicator dots in step with the selected page, using
 * the dot list that StoreDetailHandler built.
 */
package com.ixleza.yryjdriver.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ixleza.yryjdriver.R;

import java.util.List;

class StorePhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final StoreDetailHandler owner;
    private final List<ImageView> imageViews;

    StorePhotoPageChangeListener(StoreDetailHandler owner,
                                 List<ImageView> imageViews) {
        this.owner = owner;
        this.imageViews = imageViews;
    }

    @Override
    public void onPageSelected(int position) {
        // Walks every dot, giving the dot at position the selected image and every other dot the
        // normal one. With 3 dots and position 1, dots 0 and 2 turn normal and dot 1 turns
        // selected.
        for (int i = 0; ; i++) {
            if (i >= this.imageViews.size()) {
                return;
            }
            if (i == position) {
                this.imageViews.get(i).setImageDrawable(owner.activity
                        .getResources().getDrawable(R.drawable.store_selected));
                continue;
            }
            this.imageViews.get(i).setImageDrawable(owner.activity
                    .getResources().getDrawable(R.drawable.introduction_normal));
        }
    }

    /**
     * Scroll progress is ignored; the dots change only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
