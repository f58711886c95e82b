/*
 * Handles step one's reply: it reads host and path from the GET /ticket/url response and sends
 * host+path to the adapter's urlHandler as the message for step two.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

class TicketHostHandler extends ToastHandler {
    final CarTicketClickListener clickListener;

    TicketHostHandler(CarTicketClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {

            // Sent as it stands with -1 when parsing fails, so it may be empty or hold only the
            // host.
            String url = "";
            int what = HttpStatus.SC_OK;
            try {
                JSONObject reply = new JSONObject(msg.obj.toString());
                // The data field is read as a string and parsed again as its own JSON object.
                JSONObject data = new JSONObject(reply.getString("data"));
                url = data.getString("host");
                // The host alone is saved on the adapter; HttpFetchTask puts it in the host field
                // of the wrapped step-two reply.
                clickListener.adapter.ticketHost = url;
                // No separator is added: host h with path /p gives h/p.
                url = url + data.getString("path");
            } catch (Exception e) {
                e.printStackTrace();
                what = -1;
            }
            // A reply that cannot be read goes on as -1, so step two fetches nothing and the user
            // is told.
            Message message = clickListener.adapter.urlHandler.obtainMessage();
            message.what = what;
            message.obj = url;
            clickListener.adapter.urlHandler.sendMessage(message);
        }
    }
}
