/*
 * Binds promotions to list rows, each showing a thumbnail, name, description and footnote, all
 * from the same item_promotion_odd layout. A PromotionViewHolder in each row's tag saves repeat
 * view lookups. Tapping a row starts PromotionShareActivity through PromotionClickListener, using
 * the stored activity.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.image.loader.util.Helper;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.Promotion;

import java.util.List;

/**
 * Promotion适配器
 * 
 */
public class PromotionAdapter extends BaseAdapter {
	// 抽象列表
	private List<Promotion> promotions;
	// 控件存储器
	private PromotionViewHolder holder = null;
	// 转换器
	private LayoutInflater inflater;
	/**
	 * Package-private so PromotionClickListener can launch from it.
	 */
	Activity activity = null;

	private Helper helper;
	// 图片加载器
	private BitmapUtils imageLoader = null;

	/**
	 * 构建函数
	 * 
	 * @param data
	 *            抽象列表
	 */
	public PromotionAdapter(Activity activity, List<Promotion> data) {
		inflater = LayoutInflater.from(activity);
		promotions = data;
		this.activity = activity;
		imageLoader = new BitmapUtils(activity);
		helper = new Helper();
	}

	@Override
	public int getCount() {
		// A null list gives no rows.
		return promotions != null ? promotions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Promotion promotion = promotions.get(position);
		// Filled only on inflation; a recycled row swaps in the holder from its tag.
		holder = new PromotionViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_promotion_odd, null);

			holder.descriptionText = (TextView) convertView
					.findViewById(R.id.item_promotion_content);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.item_promotion_img);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_promotion_name);
			holder.footnoteText = (TextView) convertView
					.findViewById(R.id.item_promotion_footnote);

			convertView.setTag(holder);
		} else {
			holder = (PromotionViewHolder) convertView.getTag();
		}
		// BitmapUtils loads the thumbnail into the cached view; one loader serves every row.
		imageLoader.display(holder.thumbnail, promotion.getThumbnail());
		holder.nameText.setText(promotion.getName());
		holder.descriptionText.setText(promotion.getDescription());
		holder.footnoteText.setText(promotion.getFootnote());

		// Replaced on each bind so a tap shares the promotion now in the row.
		convertView.setOnClickListener(new PromotionClickListener(this, promotion));

		return convertView;
	}
}
