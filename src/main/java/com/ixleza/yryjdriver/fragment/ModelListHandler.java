/*
 * Fills the model page from the model-list reply. On HTTP 200 with result 0, it stores the
 * CarModel list in the fragment, collects its years, installs a CarModelAdapter and attaches
 * ModelItemClickListener. That listener reaches the fragment's models through this handler. A
 * parse or data error is printed and leaves the list as it was.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.CarModelAdapter;
import com.ixleza.yryjdriver.entity.CarModel;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.List;

import org.apache.http.HttpStatus;

/**
 * 车型列表加载器。
 */
class ModelListHandler extends ToastHandler {
    /**
     * Package-visible so that ModelItemClickListener can read the fragment's models through it.
     */
    final SelectCarModelFragment fragment;

    ModelListHandler(SelectCarModelFragment carFragment, Context context) {
        super(context);
        fragment = carFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HttpStatus.SC_OK:
                try {
                    JsonHeader<List<CarModel>> header = fragment.mapper.readValue(
                            msg.obj.toString(), new ModelListTypeReference(this));
                    if (header.getResult() == 0) {
                        fragment.models = header.getData();
                        for (int i = 0; i < fragment.models.size(); i++) {
                            // A year is added only when it differs from the previous model's year,
                            // so only adjacent repeats collapse. For example, years 2015, 2015,
                            // 2014, 2015 give "2015", "2014", "2015".
                            if (i == 0 || fragment.models.get(i).getYear() != fragment.models.get(i - 1).getYear()) {
                                fragment.years.add(fragment.models.get(i).getYear() + "");
                            }
                        }
                        CarModelAdapter adapter = new CarModelAdapter(fragment.getActivity(), fragment.models);
                        fragment.modelList.setAdapter(adapter);
                        fragment.modelList.setOnItemClickListener(new ModelItemClickListener(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }
}
