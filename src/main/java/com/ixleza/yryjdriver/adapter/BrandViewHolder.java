package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one brand row's header, name and logo views so BrandAdapter does not repeat findViewById
 * on recycled rows.
 */
final class BrandViewHolder {//车辆品牌holder
	TextView catalogView, titleView;
	ImageView logoView;
}
