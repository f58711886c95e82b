/*
 * Handles step two's result: on status 200 it forwards the wrapped host-and-content JSON built by
 * HttpFetchTask, unchanged, as the body of a POST to /ticket/content, whose reply BreakRuleHandler
 * handles for the same row.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;

class TicketContentHandler extends ToastHandler {
    final CarTicketClickListener clickListener;
    /**
     * Row index, passed on to BreakRuleHandler.
     */
    private final int position;

    TicketContentHandler(CarTicketClickListener clickListener, Context context, int position) {
        super(context);
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            Messages.logInfo("第二次返回=" + msg.obj);
            // The string has the form {"host":...,"content":...}, assembled in HttpFetchTask from
            // the saved host and the step-two body.
            String raw = msg.obj.toString();
            BreakRuleHandler handler = new BreakRuleHandler(this, clickListener.adapter.context, position);
            HttpHelper.post(clickListener.adapter.context, "/driver/" + MyApplication.getInstance().getUserAccess(clickListener.adapter.context).getId() +
                            "/ticket/content" + "?token=" + MyApplication.getInstance().getUserAccess(clickListener.adapter.context).getToken(),
                    raw,
                    handler);
        }
    }
}
