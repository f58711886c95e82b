/*
 * Plain holder with public view fields for a history row, covering date, title, content, review
 * counts, stars and image. It only keeps the HistoryAdapter passed to its constructor.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views of one history row; alreadyReview holds the review once one is written.
 */
public final class HistoryViewHolder {
	public TextView date;
	public TextView title;
	public TextView content;
	public TextView reviewsCount;
	public TextView reviewsStars;
	public TextView review;
	public ImageView image;
	public LinearLayout alreadyReview;
	final HistoryAdapter adapter;

	public HistoryViewHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
