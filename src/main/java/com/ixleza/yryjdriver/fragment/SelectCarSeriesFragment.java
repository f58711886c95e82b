/*
 * Shows the series list for the chosen brand. Creating the view resets the shared car preview and
 * clears the detail and model lines, leaving the brand line as it is. It then wires the item
 * listener and the CarSeriesHandler. Each time the page becomes visible, it reads
 * SelectCarActivity.brandId and requests that brand's series.
 */
package com.ixleza.yryjdriver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.adapter.CarSeriesAdapter;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class SelectCarSeriesFragment extends Fragment {
    private View rootView;
    //载入数据
    private String brandId = "";
    //列表组件
    ListView seriesList = null;
    List<Map<String, String>> series = new ArrayList<>();
    CarSeriesAdapter seriesAdapter = null;
    //图片下载
    BitmapUtils bitmapUtils;
    //解析数据
    private ToastHandler seriesHandler = null;
    ObjectMapper mapper = JsonMapper.getMapper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_car_series, container, false);
        seriesList = (ListView) rootView.findViewById(R.id.id_series_cars);
        bitmapUtils = new BitmapUtils(getActivity());
        bitmapUtils.configMemoryCacheEnabled(true);
        // The default picture is shown first, and replaced only when the car already has a photo.
        SelectCarActivity.photoView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.car_pic));
        if (SelectCarActivity.car.getCarPhoto() != null) {
            bitmapUtils.display(SelectCarActivity.photoView, SelectCarActivity.car.getCarPhoto());
        }
        SelectCarActivity.detailView.setText("");
        SelectCarActivity.modelView.setText("");
        // 为车系列表设置监听器
        seriesList.setOnItemClickListener(new CarSeriesItemClickListener(this));
        // The handler exists only once the view is created. setUserVisibleHint passes whatever
        // seriesHandler holds at that time.
        seriesHandler = new CarSeriesHandler(this, getActivity());
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            brandId = SelectCarActivity.brandId;
            // series is replaced with a new empty list before each request. With brandId "5", the
            // path is "/cardb/5/series".
            series = new ArrayList<>();
            HttpHelper.get(getActivity(), "/cardb/" + brandId + "/series", seriesHandler);
        }

    }
}
