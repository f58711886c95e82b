/*
 * Handles the reply to the reviews request. On HTTP 200 with result 0 it stores the reviews on the
 * activity and writes the good, normal and bad counts into the tab labels. It then wires the four
 * tab listeners. These listeners read activity.reviews, so they are installed only after it is
 * set.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Reviews;
import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;

class ReviewsHandler extends ToastHandler {
	final ReviewsActivity activity;

	ReviewsHandler(ReviewsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == HttpStatus.SC_OK) {
			try {
				JsonHeader<Reviews> header = activity.jsonMapper.readValue(msg.obj.toString(), new ReviewsHeaderType(this));
				if (header.getResult() == 0) {
					activity.reviews = header.getData();
					// Labels read, for example, 好评(4) when there are four good reviews.
					activity.goodCountText.setText("好评(" + activity.reviews.getGood().size() + ")");
					activity.normalCountText.setText("中评(" + activity.reviews.getNormal().size() + ")");
					activity.badCountText.setText("差评(" + activity.reviews.getBad().size() + ")");
					// goodTabLayout opens the good list and normalTabLayout opens the normal list.
					activity.allReviewsText.setOnClickListener(new AllReviewsTabListener(this));
					activity.goodTabLayout.setOnClickListener(new GoodReviewsTabListener(this));
					activity.normalTabLayout.setOnClickListener(new NormalReviewsTabListener(this));
					activity.badTabLayout.setOnClickListener(new BadReviewsTabListener(this));
					// Runs after the listeners are attached, so the full list is built and the
					// all-reviews tab highlighted as soon as data arrives.
					activity.allReviewsText.performClick();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
