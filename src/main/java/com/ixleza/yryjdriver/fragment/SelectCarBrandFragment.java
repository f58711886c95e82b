/*
 * Shows the car brand page with an alphabetical index. Each time the page becomes visible while
 * attached, it resets the shared car preview in SelectCarActivity and requests the brand list.
 * BrandListHandler then builds IndexItems through buildIndexItems, sorts them and installs the
 * adapter. BrandItemClickListener and BrandLetterListener read brandAdapter and brandList from
 * this class, which is why both fields are package-visible.
 */
package com.ixleza.yryjdriver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.BrandAdapter;
import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.IndexItem;
import com.ixleza.yryjdriver.util.ItemComparator;
import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.util.PinyinHelper;
import com.ixleza.yryjdriver.view.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCarBrandFragment extends Fragment {
    private View rootView = null;

    /**
     * Set once the brand request has been sent. onCreateView checks it to tell whether the request
     * still has to go out.
     */
    private ToastHandler brandHandler = null;

    ListView brandList;
    private SideBar sideBar;
    private TextView dialogText;
    private BitmapUtils bitmapUtils;

    List<IndexItem> brands;
    BrandAdapter brandAdapter;
    ItemComparator pinyinComparator;
    private PinyinHelper pinyinHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Messages.logInfo("进入carBrand");
        rootView = inflater.inflate(R.layout.fragment_select_car_brand, container, false);
        initViews();
        // the pager shows the first page before attaching it, when the request below cannot go out yet
        if (getUserVisibleHint() && brandHandler == null) setUserVisibleHint(true);
        return rootView;
    }

    private void initViews() {
        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = new ItemComparator();
        sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
        dialogText = (TextView) rootView.findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);
        bitmapUtils = new BitmapUtils(getActivity());
        // Memory cache only. setUserVisibleHint builds an identical instance when it runs before
        // this one exists.
        bitmapUtils.configMemoryCacheEnabled(true);
        bitmapUtils.configDiskCacheEnabled(false);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new BrandLetterListener(this));
        brandList = (ListView) rootView.findViewById(R.id.country_lvcountry);
        brandList.setOnItemClickListener(new BrandItemClickListener(this));
    }

    /**
     * 将数组转换为品牌信息列表
     */
    final List<IndexItem> buildIndexItems(String[] names) {
        List<IndexItem> items = new ArrayList<IndexItem>();
        for (int i = 0; i < names.length; i++) {
            IndexItem item = new IndexItem();
            item.setName(names[i]);
            //汉字转换成拼音
            String pinyin = pinyinHelper.getPinyin(names[i]);
            // Only the first pinyin character counts. A name whose pinyin starts with "b" gets the
            // key "B", and one starting with a digit or another symbol gets "#". An empty pinyin
            // string makes substring throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                item.setSortKey(sortString.toUpperCase());
            } else {
                item.setSortKey("#");
            }
            items.add(item);
        }
        return items;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity is null before the fragment is attached. In that case nothing is reset and
        // no request is sent, which is why onCreateView calls this method again.
        if (isVisibleToUser && getActivity() != null) {
            Messages.logInfo("清空车辆信息");
            // The preview is reset to the default picture first, and replaced only when the car
            // already has a photo.
            SelectCarActivity.photoView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.car_pic));
            if (SelectCarActivity.car.getCarPhoto() != null) {
                Messages.logInfo("bmpUtils的值=" + bitmapUtils);
                if (bitmapUtils == null) {
                    bitmapUtils = new BitmapUtils(getActivity());
                    bitmapUtils.configMemoryCacheEnabled(true);
                    bitmapUtils.configDiskCacheEnabled(false);
                }
                bitmapUtils.display(SelectCarActivity.photoView, SelectCarActivity.car.getCarPhoto());
            }
            SelectCarActivity.brandView.setText("");
            SelectCarActivity.detailView.setText("");
            SelectCarActivity.modelView.setText("");
            // A new handler and a new request are made on every visible call, so returning to this
            // page reloads the brand list.
            brandHandler = new BrandListHandler(this, getActivity());
            HttpHelper.get(getActivity(), "/cardb/brand", brandHandler);
        }
    }

}
