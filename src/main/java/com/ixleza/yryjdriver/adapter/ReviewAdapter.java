/*
 * Binds reviews to list rows showing the reviewer's nickname, star score, product service, review
 * date and comment. Views are cached in a ReviewViewHolder kept in each row's tag, so rebinding a
 * recycled row only sets text.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.Review;
import com.ixleza.yryjdriver.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 评论适配器
 * 
 */
public class ReviewAdapter extends BaseAdapter {
	// 评论列表
	private List<Review> reviews;
	// 控件存储器
	private ReviewViewHolder holder = null;
	// 转换器
	private LayoutInflater inflater;
	private Activity activity = null;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            活动
	 * @param data
	 *            评论列表
	 */
	public ReviewAdapter(Activity activity, List<Review> data) {
		this.inflater = LayoutInflater.from(activity);
		this.reviews = data;
		this.activity = activity;
	}

	public int getCount() {
		// A null list is read as empty.
		return reviews != null ? this.reviews.size() : 0;
	}

	public Object getItem(int position) {
		return reviews.get(position);
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Filled only for a new row; a recycled one replaces it with the holder from its tag.
		holder = new ReviewViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_reviews, null);
			holder.dateText = ((TextView) convertView
					.findViewById(R.id.review_date));
			holder.commentText = ((TextView) convertView
					.findViewById(R.id.review_text));
			holder.scoreText = ((TextView) convertView
					.findViewById(R.id.review_score));
			holder.serviceText = ((TextView) convertView
					.findViewById(R.id.review_service));
			holder.avatar = ((CircleImageView) convertView
					.findViewById(R.id.review_user_img));
			holder.userIdText = ((TextView) convertView
					.findViewById(R.id.review_user_id));
			convertView.setTag(holder);
		} else {
			holder = (ReviewViewHolder) convertView.getTag();
		}
		Review review = this.reviews.get(position);
		holder.userIdText.setText(review.getDriverNickname());
		// Appending an empty string turns the star value into its text form.
		holder.scoreText.setText(review.getStar() + "");
		holder.serviceText.setText(review.getProductService());
		// Shows only the day, as a four-digit year then a two-digit month and day, in the device's
		// default time zone.
		holder.dateText.setText(new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(review.getReviewTime())));
		holder.commentText.setText(review.getComment());
		
		return convertView;
	}
}
