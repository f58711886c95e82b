/*
 * Click handler set on the whole last introduction page, so a tap anywhere on it finishes the
 * introduction activity and starts HomeActivity.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.HomeActivity;

class IntroGoHomePageListener implements
        View.OnClickListener {

    final IntroductionPagerAdapter introductionPagerAdapter;

    IntroGoHomePageListener(IntroductionPagerAdapter introductionPagerAdapter) {
        this.introductionPagerAdapter = introductionPagerAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.introductionPagerAdapter.activity,
                HomeActivity.class);
        // The activity is still usable here because finish only schedules closing.
        this.introductionPagerAdapter.activity.finish();
        this.introductionPagerAdapter.activity.startActivity(intent);
    }

}
