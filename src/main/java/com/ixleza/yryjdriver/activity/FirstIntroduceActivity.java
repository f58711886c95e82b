/*
 * First-run guide shown as swipeable pages. onCreate inflates one page per image in pageImages and
 * uses that image as the page's background. It then hands the pages and three indicator dots to
 * IntroductionPagerAdapter. The same adapter object is set as both the pager's adapter and its
 * page-change listener, so one object holds the dot views and also receives the page events.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.IntroductionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统启动首次使用时的导引界面--代码设置
 */
public class FirstIntroduceActivity extends BaseActivity {
    private ViewPager viewPager = null;

    //定义图片的ID数组
    private int[] pageImages = new int[]{
            R.drawable.introduction_vouchsafe,
            R.drawable.introduction_wash,
            R.drawable.introduction_go
    };

    private List<View> pageViews = new ArrayList<View>();

    //定义一个LayoutInflater
    LayoutInflater inflater = null;

    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_introduce);
        this.viewPager = (ViewPager) this.findViewById(R.id.first_viewpager);

        indicator1 = (ImageView) this.findViewById(R.id.first_1);
        indicator2 = (ImageView) this.findViewById(R.id.first_2);
        indicator3 = (ImageView) this.findViewById(R.id.first_3);

        this.inflater = LayoutInflater.from(this);
        // One page is made per image, so adding an image adds a page, but there are still only
        // three indicator views.
        for (int i = 0; i < pageImages.length; i++) {
            // Inflated with a null root, so the layout parameters on the page's root element in
            // the XML are not applied.
            View view = inflater.inflate(R.layout.page_first_introduce, null);
            view.setBackgroundResource(pageImages[i]);
            pageViews.add(view);
        }
        IntroductionPagerAdapter pageAdapter = new IntroductionPagerAdapter(this,
                pageViews, indicator1, indicator2, indicator3);

        this.viewPager.setAdapter(pageAdapter);
        this.viewPager.setOnPageChangeListener(pageAdapter);
        this.viewPager.setCurrentItem(0);
    }
}
