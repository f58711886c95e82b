/*
 * Handles the quote reply for QuoteActivity. It parses the body as JsonHeader<List<Quote>>, shows
 * the quotes through a QuoteAdapter on tradeList and copies the credit-prepay flag. It then sets
 * the amount still to pay on each selected product before asking the activity to load the wallet.
 * A non-zero result shows errmsg, and any parse or read failure shows a generic server-error
 * message.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.QuoteAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.Quote;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class QuoteHandler extends ToastHandler {
    private final QuoteActivity activity;

    QuoteHandler(QuoteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // -1 carries no reply body; ToastHandler has already told the user.
        if (msg.what == -1)
            return;
        try {

            JsonHeader<List<Quote>> jsonHeader = JsonMapper.getMapper().readValue(msg.obj.toString(), new QuoteType(this));
            if (jsonHeader.getResult() == 0) {
                List<Quote> quoteList = jsonHeader.getData();
                QuoteAdapter adapter = new QuoteAdapter(activity.selfActivity, quoteList);
                activity.tradeList.setAdapter(adapter);

                // The flag is taken from the first quote alone and applies to the whole order.
                activity.allowCreditPrepay = quoteList.get(0).isAllowCreditPrepay();

                // Quotes and selectedProducts are matched by index, so the server's list must be
                // in the same order and no longer than selectedProducts. With a promotion, only
                // its first entry counts. For example, a pay value of "12.5" becomes a haveToPay
                // of 12.5; without a promotion, the product price is used.
                for (int i = 0; i < quoteList.size(); i++) {
                    if (quoteList.get(i).getPromotion() != null) {
                        // The "" + concatenation turns a missing promotionAssetUuid into the text
                        // "null".
                        activity.selectedProducts.get(i).setPromotionAssetUuid("" + ((Map) quoteList.get(i).getPromotion().get(0)).get("promotionAssetUuid"));
                        activity.selectedProducts.get(i).setHaveToPay(Double.parseDouble(((Map) quoteList.get(i).getPromotion().get(0)).get("pay").toString()));
                    } else {
                        activity.selectedProducts.get(i).setHaveToPay(quoteList.get(i).getProductPrice());
                    }
                }

                // Reached only on result 0 and only after every selected product has its haveToPay
                // set.
                activity.loadWallet();
            } else {
                activity.showError(jsonHeader.getErrmsg());
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
            activity.showError("服务器内部错误");
        } catch (JsonMappingException e) {
            e.printStackTrace();
            activity.showError("服务器内部错误");
        } catch (IOException e) {
            e.printStackTrace();
            activity.showError("服务器内部错误");
        }

    }
}
