/*
 * Shows the model list for the brand and series chosen on the earlier pages. Each time the page
 * becomes visible, it reads SelectCarActivity's brandId and seriesId and requests their models.
 * ModelListHandler parses the reply with this fragment's mapper and fills models, years and the
 * list view.
 */
package com.ixleza.yryjdriver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.entity.CarModel;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class SelectCarModelFragment extends Fragment {
    private View rootView;
    //列表
    ListView modelList = null;
    List<String> years = null;
    //品牌、车系编号
    private String brandId = null;
    private String seriesId = null;
    //数据
    ObjectMapper mapper = null;
    List<CarModel> models = null;
    private ToastHandler modelHandler = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_car_model, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        modelList = (ListView) rootView.findViewById(R.id.car_model_list);
        years = new ArrayList<>();
        // mapper and years are created here, and ModelListHandler reads them when the reply
        // arrives.
        mapper = JsonMapper.getMapper();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading runs on every visible call, so the list follows the latest brand and series
        // choice.
        if (isVisibleToUser) {
            loadModels();
        }

    }

    /**
     * 加载车型列表
     */
    private void loadModels() {
        modelHandler = new ModelListHandler(this, getActivity());
        // The ids come from the brand and series pages and go into the URL path unencoded.
        brandId = SelectCarActivity.brandId;
        seriesId = SelectCarActivity.seriesId;
        // With brandId "12" and seriesId "34", the path is "/cardb/12/34/model". A new handler is
        // made for each request.
        HttpHelper.get(getActivity(), "/cardb/" + brandId + "/" + seriesId + "/model", modelHandler);
    }
}
