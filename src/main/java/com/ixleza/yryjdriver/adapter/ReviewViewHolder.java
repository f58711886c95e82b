/*
 * Caches a review row's views, looked up once when the row is inflated and reused on every later
 * bind.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

import com.ixleza.yryjdriver.view.CircleImageView;

public final class ReviewViewHolder {
	public TextView dateText;
	public TextView commentText;
	public TextView scoreText;
	public TextView serviceText;
	public CircleImageView avatar;
	public TextView userIdText;
	final ReviewAdapter adapter;

	public ReviewViewHolder(ReviewAdapter adapter) {
		this.adapter = adapter;
	}
}
