/*
 * Runs one prepared HTTP DELETE on a worker thread and reports the outcome through a single
 * Android `Message`. In that message, `what` holds the status code, or -1 on any failure, and
 * `obj` holds the response body as a UTF-8 string. The message is then sent to the given
 * `Handler`.
 */
package com.ixleza.yryjdriver.http;

import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 删除数据请求封装
 *
 */
class DeleteTask implements Runnable {
    private final DefaultHttpClient client;
    private final HttpDelete request;

    /**
     * Obtained from the handler by the caller. This task fills its fields in and sends it exactly
     * once.
     */
    private final Message message;
    private final Handler handler;

    DeleteTask(DefaultHttpClient client, HttpDelete request, Message message, Handler handler) {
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
            // A null response is reported as -1, and the method returns early so the message is
            // not sent a second time at the end.
            if (response == null) {
                message.what = -1;
                handler.sendMessage(message);
                return;
            }
            message.what = response.getStatusLine().getStatusCode();
            // If reading the body throws, the catch below replaces the status code already stored
            // in `what` with -1, and `obj` stays unset.
            message.obj = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            Messages.logInfo("delete返回 => " + message.obj);
        } catch (Exception e) {
            // Any exception, whether from the network, a timeout or reading the body, becomes -1.
            // `ToastHandler` shows -1 as a network error.
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
