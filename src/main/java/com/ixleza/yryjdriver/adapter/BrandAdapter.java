/*
 * Binds car-brand IndexItems to rows of a ListView that has a letter index. Each row shows the
 * brand name and a logo that BitmapUtils loads from the URI AppState maps that name to. The first
 * row of each sort-key letter also shows a catalog header. Sections are identified by a sort key's
 * first character, and getView finds the first row of a section by scanning the list from the top.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.IndexItem;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.List;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;// 运行上下文
	/**
	 * Row order follows this list as given; the index logic expects rows that share an initial to
	 * sit next to each other.
	 */
	private List<IndexItem> brands = null; // 传入的车辆品牌数据集
	private BitmapUtils imageLoader = null;
	private ListView listView;

	public BrandAdapter(Context context,
			List<IndexItem> brands, ListView listView) {
		this.context = context;
		this.brands = brands;
		this.listView = listView;
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return this.brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that returns the first row whose upper-cased sort-key initial equals the
		// section code, or -1 if none matches. For example, with keys "A", "B", "B", section 'B'
		// gives 1.
		for (int i = 0; i < getCount(); i++) {
			String sortKey = brands.get(i).getSortKey();
			char firstChar = sortKey.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the sort key's first char as its int code, for example 'B' gives 66. An empty
		// sort key would throw here.
		return brands.get(position).getSortKey().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexItem brand = brands.get(position);

		BrandViewHolder holder;

		// A fresh view is inflated only when there is nothing to recycle; a recycled view brings
		// its cached holder in its tag.
		if (convertView == null) {
			
			holder = new BrandViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_car_brand, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.catalogView = (TextView) convertView
					.findViewById(R.id.catalog);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.brand_img);
			
			convertView.setTag(holder);
			
		} else {
			holder = (BrandViewHolder) convertView.getTag();
			
		}

		// ***************以字母进行索引***************
		int section = getSectionForPosition(position);
		// Only the first row of a section shows the header. With keys "A", "B", "B", row 1 shows
		// "B" and row 2 hides it. Setting GONE also clears a header left on a recycled view.
		if (position == getPositionForSection(section)) {
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(brand.getSortKey());
		} else {
			holder.catalogView.setVisibility(View.GONE);
		}

		// ***************设置名称***************
		String brandName = brands.get(position).getName();
		holder.titleView.setText(brandName);
		
		//加载图标
		AppState appState = AppState.getInstance();
		// The logo uri is looked up by brand name and is null when AppState has no entry.
		String uri = appState.getBrandPhotos().get(brandName);
		// uri can be null when AppState has no entry, and display is still called with it.
		imageLoader.display(holder.logoView, uri);
		
		// Sets the list's scroll listener again on every bind, to one that lets BitmapUtils pause
		// loading while the list scrolls or flings.
		this.listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));

		return convertView;
	}

}
