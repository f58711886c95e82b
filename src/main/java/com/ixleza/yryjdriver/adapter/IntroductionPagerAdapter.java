/*
 * Serves a fixed list of prebuilt introduction pages to a ViewPager. As the pager's page-change
 * listener, it also keeps a row of dot indicators in step with the selected page. Each page view
 * is added to and removed from the container directly and is itself the key object, so
 * isViewFromObject compares by identity. When the last page is selected, its go-home button is
 * shown, and the button and the whole page each get a listener that closes the introduction and
 * opens the home screen.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixleza.yryjdriver.R;

import java.util.List;

/**
 * 介绍页面适配器 及 事件
 */
public class IntroductionPagerAdapter extends PagerAdapter implements
        OnPageChangeListener {
    /**
     * Package-private so both go-home listener classes can finish and start activities from it.
     */
    Activity activity;
    private List<View> pageViews; // 存在的界面
    /**
     * The array has four slots and the constructor fills the first three. onPageSelected indexes
     * it by page position, so each page needs a filled slot.
     */
    private ImageView[] dotViews = new ImageView[4];
    private Drawable normalDot = null;
    private Drawable selectedDot = null;

    /**
     * 初始化 的图片
     *
     * @param activity
     * @param views    应用的所有界面
     * @param iv1      应用开始时 的第一个界面选中的状态
     * @param iv2
     * @param iv3
     */
    public IntroductionPagerAdapter(Activity activity, List<View> views, ImageView iv1,
                                    ImageView iv2, ImageView iv3) {
        pageViews = views;
        this.activity = activity;
        // 圆圈图片初始化
        dotViews[0] = iv1;
        dotViews[1] = iv2;
        dotViews[2] = iv3;
        normalDot = activity.getResources().getDrawable(
                R.drawable.introduction_normal);// 未选中状态

        selectedDot = activity.getResources().getDrawable(
                R.drawable.introduction_selected);// 选中状态
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at child index 0; the pager lays out children by position, not by
        // child order.
        container.addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Holds because instantiateItem returns the page view itself as the key.
        return (view == obj);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is reset first, so only the dot for the newly selected page ends up
        // highlighted.
        for (int i = 0; i < pageViews.size(); i++) {
            dotViews[i].setImageDrawable(normalDot);// 全部重置为未选中状态
        }
        dotViews[position].setImageDrawable(selectedDot);// 当前位置为选中状态

        // With three pages, only position 2 reaches this branch.
        if (position == pageViews.size() - 1) { // 判断是否是进行中的最后一个界面

            View layout = pageViews.get(position);
            Button goHomeButton = (Button) layout
                    .findViewById(R.id.first_introduce_to_home); // 找到对应的 按钮对象
            // The button and page listeners are set again each time the last page is selected,
            // replacing the earlier ones.
            goHomeButton.setVisibility(View.VISIBLE);
            goHomeButton.setOnClickListener(new IntroGoHomeButtonListener(this));

            layout.setOnClickListener(new IntroGoHomePageListener(this));
        }
    }
}
