/*
 * Runs after the pay button's animation and chooses between two payment paths by the quote
 * screen's totalToPay. When the total is zero, it places the order directly with a PUT carrying
 * the checked products and credit points, and PaymentResultHandler2 handles the reply. Otherwise
 * it forwards the selection to PaymentActivity. All state it reads and sets lives on the
 * QuoteActivity reached through the click listener.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;

import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.entity.trade.InfoToGetOrder;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

class PayCallback implements Callback {
    final QuotePayClickListener outer;

    PayCallback(QuotePayClickListener quotePayClickListener) {
        this.outer = quotePayClickListener;
    }

    @Override
    public void onComplete() {

        // Exact comparison: only a total of exactly 0 takes the direct path, and any other value
        // opens PaymentActivity.
        if (outer.activity.totalToPay == 0) {
            outer.activity.orderInfo = new InfoToGetOrder();
            outer.activity.orderInfo.setTrade(outer.activity.checkedProducts);
            outer.activity.orderInfo.setCredit(outer.activity.creditPoints);
            outer.activity.orderInfo.setThirdChannel(null);
            try {
                String uri = "/trade/driver/" + outer.activity.userAccess.getId() + "/order?token=" + outer.activity.userAccess.getToken();
                String jsonString = JsonMapper.getMapper().writeValueAsString(outer.activity.orderInfo);

                // The button is disabled and the loading dialog shown only after serialization
                // succeeds, so a serialization failure leaves the button usable.
                // PaymentResultHandler2 re-enables the button and dismisses the dialog when the
                // reply arrives.
                outer.activity.okButton.setClickable(false);
                outer.activity.loadingDialog.show();
                HttpHelper.put(outer.activity.selfActivity, uri, jsonString, new PaymentResultHandler2(this, outer.activity.selfActivity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(outer.activity.selfActivity, PaymentActivity.class);
            String productToPay = null;
            try {
                // If serialization throws, the exception is printed and PaymentActivity still
                // starts, but without any of these four extras.
                productToPay = JsonMapper.getMapper().writeValueAsString(outer.activity.checkedProducts);
                intent.putExtra("productToPays", productToPay);
                intent.putExtra("totalFee", outer.activity.totalText);
                intent.putExtra("creditToUse", outer.activity.creditPoints);
                intent.putExtra("allowCreditPrepay", outer.activity.allowCreditPrepay);
            } catch (JsonGenerationException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outer.activity.startActivity(intent);
        }

    }
}
