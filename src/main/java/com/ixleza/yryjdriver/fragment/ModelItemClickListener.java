/*
 * Handles a tap on the model list. It copies the tapped CarModel's id, gear, name, type, volume
 * and year into SelectCarActivity's static state. It then shows a summary line and the type, and
 * moves the pager to page index 3.
 */
package com.ixleza.yryjdriver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleza.yryjdriver.activity.SelectCarActivity;
import com.ixleza.yryjdriver.entity.CarModel;

/**
 * 车型条目点击事件监听器。
 */
class ModelItemClickListener implements AdapterView.OnItemClickListener {
    private final ModelListHandler handler;

    ModelItemClickListener(ModelListHandler modelListHandler) {
        handler = modelListHandler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes fragment.models directly, so the adapter must list models in
        // that same order.
        CarModel selectedItem = handler.fragment.models.get(position);
        // CarSubmitClickListener later sends modelId as the "mid" field.
        SelectCarActivity.modelId = selectedItem.getMid();
        SelectCarActivity.car.setModelGear(selectedItem.getGear());
        SelectCarActivity.car.setModelName(selectedItem.getName());
        SelectCarActivity.car.setModelType(selectedItem.getType());
        SelectCarActivity.car.setModelVolume(selectedItem.getVolume());
        // The year is stored as text. With year 2015, gear "AT" and name "X", the detail line
        // below reads "2015款 AT X".
        SelectCarActivity.car.setModelYear(selectedItem.getYear() + "");
        //更新界面
        SelectCarActivity.detailView.setText(SelectCarActivity.car.getModelYear() + "款 "
                + SelectCarActivity.car.getModelGear() + " " + SelectCarActivity.car.getModelName());
        SelectCarActivity.modelView.setText(SelectCarActivity.car.getModelType());
        SelectCarActivity.viewPager.setCurrentItem(3);
    }
}
