/*
 * Fills the recharge-card list on PupcardActivity from a product reply. The body is read as
 * JsonHeader<ProductInfo>. Result 0 passes the whole ProductInfo to a new RechargeCardAdapter set
 * on pupcardList, and any other result shows the server's errmsg as a toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.RechargeCardAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class ProductInfoHandler extends ToastHandler {
    private final PupcardActivity activity;


    ProductInfoHandler(PupcardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Parsing is attempted for every message whatever its what code. A body that fails to
        // parse is only printed, and pupcardList keeps the adapter it already had.
        try {
            JsonHeader<ProductInfo> jsonHeader = JsonMapper.getMapper().readValue(msg.obj.toString(), new ProductInfoType(this));
            if (jsonHeader.getResult() == 0) {
                ProductInfo info = jsonHeader.getData();
                info.getParam();

                RechargeCardAdapter adapter = new RechargeCardAdapter(activity.selfActivity, info);
                activity.pupcardList.setAdapter(adapter);
            } else {
                Messages.showToast(activity.selfActivity, jsonHeader.getErrmsg());
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
