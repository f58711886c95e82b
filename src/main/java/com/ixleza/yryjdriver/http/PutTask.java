/*
 * Carries out one prepared HTTP PUT and returns the result to a `Handler` in one `Message`. The
 * status code goes in `what` and the body, read as UTF-8, in `obj`. Any exception or a null
 * response gives -1 instead. The message is sent exactly once per run.
 */
package com.ixleza.yryjdriver.http;

import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 调用HTTP Put，执行数据修改任务
 */
class PutTask implements Runnable {
    private final DefaultHttpClient client;
    private final HttpPut request;

    /**
     * Obtained from the handler by `HttpHelper.put`. It is filled in and sent back to that same
     * handler.
     */
    private final Message message;
    private final Handler handler;

    PutTask(DefaultHttpClient client, HttpPut request, Message message, Handler handler) {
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
            // Reported as a failure (-1). Returning here stops the final send from repeating the
            // message.
            if (response == null) {
                message.what = -1;
                handler.sendMessage(message);
                return;
            }
            message.what = response.getStatusLine().getStatusCode();
            // Reading the body fully into a string can throw. The catch then replaces the stored
            // status with -1.
            message.obj = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            Messages.logInfo("put返回=>" + message.obj);
        } catch (Exception e) {
            // Failures are not logged here. The handler sees only -1 in `what`, with `obj` unset.
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
