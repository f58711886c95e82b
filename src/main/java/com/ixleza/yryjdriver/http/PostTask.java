/*
 * Sends one prepared HTTP POST and reports back through a single Android `Message`. `what` is set
 * to the status code and `obj` to the UTF-8 response body. A null response or any exception sets
 * `what` to -1 instead. The filled message goes to the given `Handler` once.
 */
package com.ixleza.yryjdriver.http;

import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 执行HTTP Post任务
 */
class PostTask implements Runnable {
    private final DefaultHttpClient client;
    private final HttpPost request;

    /**
     * Taken from the target handler by `HttpHelper.post`, so sending it routes the result to that
     * handler's thread.
     */
    private final Message message;
    private final Handler handler;

    PostTask(DefaultHttpClient client, HttpPost request, Message message, Handler handler) {
        this.client = client;
        this.request = request;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void run() {
        HttpResponse response;
        try {
            response = client.execute(request);
            // A null response becomes -1. The early return prevents a second send at the end of
            // `run`.
            if (response == null) {
                message.what = -1;
                handler.sendMessage(message);
                return;
            }
            message.what = response.getStatusLine().getStatusCode();
            message.obj = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            // `obj` is a `String` at this point, so `toString()` just logs the same text.
            Messages.logInfo("post接受=" + message.obj.toString());
        } catch (Exception e) {
            // Any exception becomes -1 with no logging. A status code already stored is
            // overwritten.
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
