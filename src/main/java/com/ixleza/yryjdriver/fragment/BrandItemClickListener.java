/*
 * Handles a tap on the brand list. It takes the tapped row's name and looks for the brand in the
 * app-wide brand list whose name, minus its first two characters, matches it. It then records that
 * brand's id, name and photo in SelectCarActivity's static fields and car object, and moves the
 * pager to page index 1.
 */
package com.ixleza.yryjdriver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.entity.CarBrand;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.IndexItem;
import com.ixleza.yryjdriver.util.Messages;

/**
 * 品牌条目点击事件监听。
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectCarBrandFragment fragment;

    BrandItemClickListener(SelectCarBrandFragment carFragment) {
        fragment = carFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 这里获取listview条目上的textview的内容
        String item = ((IndexItem) fragment.brandAdapter.getItem(position)).getName();
        // 在该品牌序列里进行搜索
        for (CarBrand searchBrand : AppState.getInstance().getBrands()) {
            // Each brand name in AppState needs at least two characters, or substring throws. The
            // break makes the first match win.
            if (item.equals(searchBrand.getName().substring(2))) {
                //设置品牌编号
                SelectCarActivity.brandId = searchBrand.getBid();
                Messages.logInfo("车牌编号=" + SelectCarActivity.brandId);
                SelectCarActivity.brandName = item;
                SelectCarActivity.brandView.setText(item);
                SelectCarActivity.car.setBrandPhoto(searchBrand.getPhoto());
                SelectCarActivity.car.setBrandName(item);
                break;
            }
        }
        // This runs even when no brand matched, so the earlier selection stays in place.
        SelectCarActivity.viewPager.setCurrentItem(1);
    }
}
