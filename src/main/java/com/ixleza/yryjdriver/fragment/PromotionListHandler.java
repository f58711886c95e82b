/*
 * Shows the promotion list. On HTTP 200 it parses the body into a JsonHeader holding Promotion
 * items. When the result is 0, it stores them in the fragment and installs a new PromotionAdapter
 * on the fragment's list view.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.PromotionAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Promotion;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.List;

import org.apache.http.HttpStatus;

/**
 * 推荐列表加载器
 */
class PromotionListHandler extends ToastHandler {
    private final PromotionFragment fragment;

    PromotionListHandler(PromotionFragment promotionFragment, Context context) {
        super(context);
        fragment = promotionFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HttpStatus.SC_OK:
                try {
                    JsonHeader<List<Promotion>> header = fragment.mapper.readValue(
                            msg.obj.toString(), new PromotionListTypeReference(this));
                    // Any other result leaves the list as it was. A parse failure or any other
                    // exception is printed and has the same effect.
                    if (header.getResult() == 0) {
                        fragment.promotions = header.getData();
                        fragment.adapter = new PromotionAdapter(fragment.getActivity(), fragment.promotions);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }
}
