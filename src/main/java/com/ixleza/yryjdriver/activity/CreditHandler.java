/*
 * Handles the points-balance response for QuoteActivity: the parent ToastHandler sees each message
 * first, then an HTTP 200 body is parsed into a JsonHeader of Wallet. On result 0 it stores the
 * balance and points-per-yuan rate on the activity, decides whether the points selector is shown,
 * and finally asks the activity to recompute its total.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 处理请求积分的响应
 */
class CreditHandler extends ToastHandler {
    final QuoteActivity activity;

    CreditHandler(QuoteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other status gets nothing beyond the parent's handling.
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<Wallet> header = JsonMapper.getMapper().readValue(msg.obj.toString(), new CreditTypeReference(this));
                if (header.getResult() == 0) {
                    activity.availablePoints = header.getData().getCredit();
                    activity.pointsPerYuan = header.getData().getCreditRate();
                    // The label shows the balance as received, before it may be zeroed below.
                    activity.creditText.setText("当前积分" + activity.availablePoints);
                    // Balance over rate gives the amount in yuan; under 0.01, e.g. 5 points at
                    // rate 1000 giving 0.005, or when prepaying with points is disallowed, the
                    // balance is zeroed so the total ignores it. A 0 rate yields infinity or NaN,
                    // neither of which passes the < test.
                    if ((double) activity.availablePoints / activity.pointsPerYuan < 0.01 || !activity.allowCreditPrepay) {
                        activity.availablePoints = 0;
                        activity.creditSelector.setVisibility(View.GONE);
                    } else {
                        activity.creditSelector.setVisibility(View.VISIBLE);
                    }
                    // Runs after availablePoints is settled, so a hidden selector contributes zero
                    // to the total.
                    activity.refreshTotal();
                } else {
                    // A nonzero result only shows the server's errmsg and leaves the activity's
                    // values unchanged.
                    Messages.showToast(activity.selfActivity, header.getErrmsg());
                }
            } catch (JsonParseException e) {
                // Parse failures are only printed; the activity keeps its previous points and
                // rate.
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
