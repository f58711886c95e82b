/*
 * Turns the brand response into the brand list's contents. On HTTP 200 it parses the JSON into a
 * map and takes its keys as brand names. The fragment's buildIndexItems wraps each name in an
 * IndexItem with a pinyin sort key. The items are then sorted and a new BrandAdapter is installed.
 * Until this runs, the fragment's brandAdapter stays unset, and both the item click listener and
 * the side-bar listener read it.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.BrandAdapter;
import com.ixleza.yryjdriver.http.BrandLoader;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpStatus;

class BrandListHandler extends ToastHandler {
    private final SelectCarBrandFragment fragment;

    BrandListHandler(SelectCarBrandFragment carFragment, Context context) {
        super(context);
        fragment = carFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HttpStatus.SC_OK:
                //解析汽车品牌JSON数据
                String jsonStr = (String) msg.obj;
                Map<String, String> brandMap = BrandLoader.parseBrands(fragment.getActivity(), jsonStr);
                //装载品牌名
                List<String> brandNames = new ArrayList<>();
                for (String key : brandMap.keySet()) {
                    brandNames.add(key);
                }
                // 获得品牌名数组
                String[] brandNameArray = brandNames.toArray(new String[brandNames.size()]);
                // 将数组转换为品牌信息列表
                fragment.brands = fragment.buildIndexItems(brandNameArray);
                // Map key order carries no meaning here, so the items are sorted with the
                // fragment's pinyin comparator before the adapter sees them.
                Collections.sort(fragment.brands, fragment.pinyinComparator);
                fragment.brandAdapter = new BrandAdapter(fragment.getActivity(), fragment.brands, fragment.brandList);
                fragment.brandList.setAdapter(fragment.brandAdapter);
                break;
            default:
                break;
        }
    }
}
