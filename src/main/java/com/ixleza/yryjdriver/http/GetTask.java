/*
 * Executes one prepared HTTP GET on whatever thread runs it, then delivers the result to a
 * `Handler` as one `Message`. The status code goes into `what` and the UTF-8 body text into `obj`.
 * A null response or any exception produces `what` = -1 instead. Both successful replies and
 * errors are logged through `Messages`.
 */
package com.ixleza.yryjdriver.http;

import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 发起HTTP Get，请求
 *
 */
class GetTask implements Runnable {
    private final DefaultHttpClient client;
    private final HttpGet request;

    /**
     * Supplied by the caller from `handler.obtainMessage()`. `run` fills it in and sends it once
     * on every path.
     */
    private final Message message;
    private final Handler handler;

    /**
     * 构造函数，初始化成需要的参数
     *
     * @param client  http客户端
     * @param request http请求对象
     * @param message 消息处理基础类
     * @param handler 消息接收句柄
     */
    GetTask(DefaultHttpClient client, HttpGet request,
            Message message, Handler handler) {
        this.client = client;
        this.request = request;
        this.message = message;
        this.handler = handler;
    }

    /**
     * 在线程里面执行真正的http操作，意味着耗时资源操作
     */
    @Override
    public void run() {
        HttpResponse response;
        try {
            response = client.execute(request);
            // Treated the same as a failure (-1). The early return stops the message from being
            // sent a second time at the end of `run`.
            if (response == null) {
                message.what = -1;
                handler.sendMessage(message);
                return;
            }
            message.what = response.getStatusLine().getStatusCode();
            // Reads the whole entity into memory as UTF-8 text. A failure here lands in the catch,
            // which resets `what` to -1 even though a status code was already stored.
            message.obj = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            Messages.logInfo("get返回码=" + message.what + ",返回体=" + message.obj);
        } catch (Exception e) {
            Messages.logInfo("get请求错误=" + e.getMessage());
            // Only the exception message is logged. The handler receives -1 with no body in `obj`.
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
