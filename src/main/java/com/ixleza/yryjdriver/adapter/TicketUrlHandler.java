/*
 * Starts step two: on status 200 it builds an http URL from the host+path string, sets up an HTTP
 * client with a 5 second connect timeout, a 20 second read timeout and no retries, and runs the
 * GET on a new thread through HttpFetchTask, which sends the result to the adapter's
 * contentHandler.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

class TicketUrlHandler extends ToastHandler {
    final CarTicketClickListener clickListener;

    TicketUrlHandler(CarTicketClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            Messages.logInfo("第一次返回=" + msg.obj);
            String hostAndPath = msg.obj.toString();
            // Plain http is prefixed to the host+path that step one read.
            String url = "http://" + hostAndPath;
            Messages.logInfo("第二次发送=" + url);
            // A new client for each lookup, so its timeouts and retry policy apply only to this
            // request.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);      //设置网络连接超时
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);                //设置读取超时
            httpClient.setHttpRequestRetryHandler(new NoRetryHandler(this));
            HttpGet get = new HttpGet(url);
            // This handler runs on the thread that owns it, so the blocking execute call is moved
            // to a worker thread.
            new Thread(new HttpFetchTask(this, httpClient, get)).start(); // 网络访问须要在子线程中进行
        }
    }
}
