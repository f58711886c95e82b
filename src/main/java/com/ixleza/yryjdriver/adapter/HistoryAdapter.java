/*
 * Shows a list of History records in rows built from the item_history layout, with photo, date,
 * title, content and review state. The first time a row is made, its child views are looked up
 * once into a HistoryViewHolder. That holder is stored with the current record in a map set as the
 * row's tag. A recycled row reuses the holder and only has its "history" entry replaced. The click
 * listener on each row reads the same tag map to find the tapped record, so the "history" key must
 * point at the row's current record after each bind.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.History;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户历史纪录列表适配器
 */
public class HistoryAdapter extends BaseAdapter {

    /**
     * Package-private so HistoryItemClickListener can start the review screen from this activity.
     */
    Activity activity = null;
    private LayoutInflater inflater;
    private List<History> histories;
    /**
     * Overwritten on every getView call, so it only holds the right row's views during that call.
     */
    private HistoryViewHolder holder = null;
    /**
     * One BitmapUtils loader is created per adapter and shared by all rows.
     */
    private BitmapUtils imageLoader = null;

    public HistoryAdapter(Activity activity, List<History> histories) {
        inflater = LayoutInflater.from(activity);
        this.histories = histories;
        this.activity = activity;
        imageLoader = new BitmapUtils(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of throwing.
        int count = 0;
        if (histories != null) {
            count = histories.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and an in-range position; List.get throws otherwise.
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        History history = histories.get(position);
        // A fresh map is built on each call but only attached to new rows; a recycled row keeps
        // its existing map and has that map updated instead.
        Map<String, Object> tag = new HashMap<String, Object>();
        tag.put("history", history);
        // For a recycled row this holder is dropped and replaced by the one stored in the tag.
        holder = new HistoryViewHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_history, null);
            holder.date = (TextView) convertView
                    .findViewById(R.id.item_history_date);
            holder.title = (TextView) convertView
                    .findViewById(R.id.item_history_title);
            holder.content = (TextView) convertView
                    .findViewById(R.id.item_history_content);
            holder.reviewsCount = (TextView) convertView
                    .findViewById(R.id.item_history_reviews_count);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.item_history_img);
            holder.reviewsStars = (TextView) convertView
                    .findViewById(R.id.item_history_reviews_stars);
            holder.review = (TextView) convertView
                    .findViewById(R.id.item_history_review);
            holder.alreadyReview = (LinearLayout) convertView
                    .findViewById(R.id.item_history_already_review);
            tag.put("holder", holder);
            convertView.setTag(tag);
        } else {
            // The cast depends on every row view having been tagged with a map in the branch
            // above.
            Map<String, Object> tagMap = (Map<String, Object>) convertView.getTag();
            holder = (HistoryViewHolder) tagMap.get("holder");
            // 复用的item要指向当前位置的记录
            tagMap.put("history", history);
        }

        // The loader fetches the photo into the row's image view, which may be a recycled one.
        imageLoader.display(holder.image, history.getPhoto());

        // The pattern gives year, month and day joined by hyphens, with month and day padded to
        // two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(history.getTime());
        holder.date.setText(date);

        holder.title.setText(history.getTitle());
        holder.content.setText(history.getContent());
        // A non-null comment, even an empty one, marks the record as reviewed: the star block is
        // shown and the review prompt is hidden. reviewsCount is "1" when the comment is non-empty,
        // else cleared, as a recycled row may carry a count.
        if (history.getReviewComment() != null) {
            holder.alreadyReview.setVisibility(View.VISIBLE);
            holder.review.setVisibility(View.GONE);
            // Concatenating with "" turns the star value into its plain string form, so 4 is shown
            // as "4".
            holder.reviewsStars.setText(history.getReviewStar() + "");
            if (history.getReviewComment().length() > 0) {
                holder.reviewsCount.setText("1");
            } else {
                holder.reviewsCount.setText("");
            }
        } else {
            // The star and count texts are left untouched here because their block is hidden.
            holder.alreadyReview.setVisibility(View.GONE);
            holder.review.setVisibility(View.VISIBLE);
        }
        // 给item添加事件
        convertView.setOnClickListener(new HistoryItemClickListener(this));
        // A new listener is set on each bind; it reads the record from the tag at click time, not
        // from this call.
        return convertView;
    }
}
