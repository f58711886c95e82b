/*
 * Builds the promotion page. When the view is created, it finds the weather widgets and the list,
 * then sends two GET requests: one for the weather of a fixed city and one for the promotion list.
 * Each reply goes to its own handler, WeatherHandler or PromotionListHandler. Each handler parses
 * the reply with the shared mapper and writes into this fragment's package-visible fields and
 * views, which hold the page's data.
 */
package com.ixleza.yryjdriver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.PromotionAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Promotion;
import com.ixleza.yryjdriver.entity.Weather;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 推荐页，显示天气、推荐洗车时间，和推荐项目列表。
 */
public class PromotionFragment extends Fragment {
    private View rootView = null;
    // 列表
    PromotionAdapter adapter;
    MyListView listView;
    ToastHandler listHandler;
    //数据
    JsonHeader<Weather> weatherHeader = null;
    ObjectMapper mapper = JsonMapper.getMapper();
    List<Promotion> promotions;
    //天气部分
    BitmapUtils bitmapUtils = null;
    TextView weatherText = null;
    TextView temperatureText = null;
    ImageView pictureView = null;
    TextView tipText = null;

    private void initViews() {
        bitmapUtils = new BitmapUtils(getActivity());
        weatherText = (TextView) rootView.findViewById(R.id.promotion_weather);
        temperatureText = (TextView) rootView.findViewById(R.id.promotion_temperature);
        pictureView = (ImageView) rootView.findViewById(R.id.promotion_nightPictureUrl);
        tipText = (TextView) rootView.findViewById(R.id.promotion_tip);
        listView = (MyListView) rootView.findViewById(R.id.promotion_list);
        // The list handler is created here, before loadData passes it to the request.
        listHandler = new PromotionListHandler(this, getActivity());
    }

    /**
     * 发送请求
     */
    private void loadData() {
        // 获得天气状况
        Calendar ca = Calendar.getInstance(); //得到一个Calendar的实例
        SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd E");
        String city = "";
        try {
            // The city name is percent-encoded as UTF-8 for the URL path. Every Java platform must
            // support UTF-8, so the empty catch is not reached in practice.
            city = URLEncoder.encode("南京", "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        ToastHandler weatherHandler = new WeatherHandler(this, getActivity());
        HttpHelper.get(getActivity(), "/weather/" + city, weatherHandler);
        HttpHelper.get(getActivity(), "/promotion", listHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_promotion, container, false);
        // initViews must come before loadData, because the requests hand over listHandler and the
        // replies write into the views found there.
        initViews();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
