package com.ixleza.yryjdriver.adapter;

import android.os.Message;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Runs the step-two request off the main thread and hands the result to the adapter's
 * contentHandler.
 */
class HttpFetchTask implements Runnable {
    final TicketUrlHandler handler;
    private final DefaultHttpClient client;
    private final HttpGet request;

    HttpFetchTask(TicketUrlHandler handler, DefaultHttpClient client, HttpGet request) {
        this.handler = handler;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        // The message comes from contentHandler, so sendMessage delivers it to TicketContentHandler
        // on that handler's thread.
        Message msg = handler.clickListener.adapter.contentHandler.obtainMessage();
        try {
            HttpResponse response = client.execute(request);
            if (response == null) {
                msg.what = -1;
                handler.clickListener.adapter.contentHandler.sendMessage(msg);
            } else {
                msg.what = response.getStatusLine().getStatusCode();
                // Builds {"host":"<step-one host>", "content":<body>}. The body is inserted
                // unquoted, so it must itself be valid JSON.
                msg.obj = "{\"host\":\"" + handler.clickListener.adapter.ticketHost + "\", \"content\":" +
                        EntityUtils.toString(response.getEntity(), HTTP.UTF_8) + "}";
                handler.clickListener.adapter.contentHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            // A failure to get or read the response is sent as -1, as for no response, so step
            // three does not run and the user is told.
            e.printStackTrace();
            msg.what = -1;
            handler.clickListener.adapter.contentHandler.sendMessage(msg);
        }
    }
}
