/*
 * Applies the car list reply to BreakRuleFragment. On HTTP 200 it parses JsonHeader<List<MyCar>>
 * and clears the old rows. It then either installs a TrafficTicketCarAdapter over the new cars or,
 * for one exact error message, shows the no-car view. Any exception, from parsing or from the UI
 * steps, is printed and the rest of the handling is skipped.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.ixleza.yryjdriver.adapter.TrafficTicketCarAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.List;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.type.TypeReference;

//处理查询所有车辆事件
class CarListHandler extends ToastHandler {
    /**
     * Binds the car list reply to BreakRuleFragment. Only what == HttpStatus.SC_OK is handled.
     */
    final BreakRuleFragment fragment;

    CarListHandler(BreakRuleFragment breakRuleFragment, Context context) {
        super(context);
        this.fragment = breakRuleFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            JsonHeader<List<MyCar>> header;
            try {
                TypeReference<JsonHeader<List<MyCar>>> typeRef = new CarListTypeReference(
                        this);
                header = this.fragment.objectMapper.readValue(msg.obj
                        .toString(), typeRef);
                //无论获取成功失败，先清空列表
                this.fragment.carListView.removeAllViews();
                // Each result of 0 replaces the fragment's cars and adapter, so earlier adapters
                // are dropped.
                if (header.getResult() == 0) {
                    this.fragment.cars = header.getData();
                    this.fragment.noCarView.setVisibility(View.GONE);
                    this.fragment.carAdapter = new TrafficTicketCarAdapter(this.fragment.getActivity(),
                            this.fragment.cars);
                    // After the adapter is set, a pendingCarIndex other than -1 builds that row
                    // with getView(index, null, null) and clicks it once, then resets to -1. For
                    // example, an index of 0 clicks the first car.
                    this.fragment.carListView.setAdapter(this.fragment.carAdapter);
                    //如果存在选中项，模拟车辆列表点击
                    if (BreakRuleFragment.pendingCarIndex != -1) {
                        //模拟点击
                        this.fragment.carAdapter.getView(
                                BreakRuleFragment.pendingCarIndex, null, null).performClick();
                        //执行后即恢复初值
                        BreakRuleFragment.pendingCarIndex = -1;
                    }
                } else {
                    // The match is exact, trailing space included; any other error leaves
                    // noCarView as it was.
                    if (header.getErrmsg().equals("车辆未找到 ")) {
                        this.fragment.carListView.removeAllViews();
                        this.fragment.noCarView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
