/*
 * Parses the store review reply for StoreDetailActivity and shows the total number of reviews in
 * reviewsView.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Reviews;
import com.ixleza.yryjdriver.http.ToastHandler;

//商家评价人数回调处理
class StoreReviewCountHandler extends ToastHandler {
    final StoreDetailActivity activity;

    StoreReviewCountHandler(StoreDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // There is no status check here, so every message is parsed; any failure, including a null
        // body, ends in the catch with only a stack trace.
        try {
            //json字符串转对象
            JsonHeader<Reviews> jsonHeader = activity.mapper.readValue(msg.obj
                    .toString(), new ReviewCountTypeReference(this));
            if (jsonHeader.getResult() == 0) {
                Reviews reviews = jsonHeader.getData();
                //所有评论
                int reviewsCount = reviews.getGood().size()
                        + reviews.getNormal().size() + reviews.getBad().size();

                // The count is the sum of the three lists: 4 good, 2 normal and 1 bad shows "7评价".
                activity.reviewsView.setText(reviewsCount + "评价");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
