/*
 * Fills the latest-history panel of the profile screen from a history reply. Every reply first
 * counts toward replyCount against replyLimit on ProfileActivity, which decides when the loading
 * dialog closes. A 200 body is kept as historyJson and parsed as JsonHeader<List<History>>, and
 * only its first entry is shown. That panel gets click listeners that open the full history and
 * review that entry.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpStatus;

class ProfileHistoryHandler extends ToastHandler {
    final ProfileActivity activity;

    ProfileHistoryHandler(ProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Counts finished requests. The loading dialog closes only when the count equals
        // replyLimit exactly. For example, with replyLimit 2 it closes on the second reply.
        // Failed and non-200 replies count too, so a failure cannot keep the dialog open.
        activity.replyCount++;
        if (activity.replyCount == activity.replyLimit)
            activity.loadingDialog.dismiss();
        if (msg.what == HttpStatus.SC_OK) {
            // The raw body is stored before parsing, so historyJson holds the latest 200 reply
            // even if it then fails to parse or carries a non-zero result.
            activity.historyJson = msg.obj.toString();
            try {
                JsonHeader<List<History>> jsonHeader = activity.jsonMapper.readValue(msg.obj.toString(), new ProfileHistoryType(this));
                if (jsonHeader.getResult() == 0) {
                    // An empty list hides the whole panel.
                    if (jsonHeader.getData().size() == 0) {
                        activity.historyLayout.setVisibility(View.GONE);
                    } else {
                        activity.historyLayout.setVisibility(View.VISIBLE);
                        activity.historyLayout.setOnClickListener(new HistoryOpenListener(this));
                        // Only index 0 is displayed here.
                        History his = jsonHeader.getData().get(0);
                        activity.bitmapUtils.display(activity.historyImage, his.getPhoto());
                        activity.historyTitle.setText(his.getTitle());
                        activity.historyContent.setText(his.getContent());
                        // getTime() is treated as milliseconds since the epoch, as new Date(long)
                        // expects, and is formatted as year-month-day in the device's default time
                        // zone.
                        activity.historyDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(his.getTime())));
                        activity.historyReviewButton.setOnClickListener(new HistoryReviewClickListener(this, his));
                        // A non-null reviewComment marks the entry as reviewed: the stars are
                        // shown and the review button is hidden, even for an empty comment. The
                        // count label is set to 1 only for a non-empty comment; otherwise it keeps
                        // the text it already had.
                        if (his.getReviewComment() != null) {
                            if (his.getReviewComment().length() > 0) {
                                activity.historyReviewsCount.setText("1");
                            }
                            activity.historyStars.setText(his.getReviewStar() + "");
                            activity.alreadyReviewLayout.setVisibility(View.VISIBLE);
                            activity.historyReviewButton.setVisibility(View.GONE);
                        } else {
                            activity.historyReviewButton.setVisibility(View.VISIBLE);
                            activity.alreadyReviewLayout.setVisibility(View.GONE);
                        }
                    }

                } else {
                    Toast.makeText(ProfileActivity.instance, jsonHeader.getErrmsg(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
