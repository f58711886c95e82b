/*
 * A `Handler` that turns error codes carried in a message's `what` field into toast popups. It
 * covers HTTP 503, HTTP 500 and the -1 that the request tasks use for network or execution
 * failures. Any other code produces no output.
 */
package com.ixleza.yryjdriver.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.apache.http.HttpStatus;

/**
 * 系统级别的消息提示句柄
 *
 */
public class ToastHandler extends Handler {
    /**
     * Kept for the lifetime of this handler and used as the context for every toast it shows.
     */
    private Context context = null;

    /**
     * 初始化创建，保持传入一个上下文对象
     *
     * @param inContext 上下文对象
     */
    public ToastHandler(Context inContext) {
        context = inContext;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 503 Service Unavailable.
            case HttpStatus.SC_SERVICE_UNAVAILABLE:
                Toast.makeText(context, "服务器暂时不可用", Toast.LENGTH_LONG).show();
                break;
            // 500 Internal Server Error.
            case HttpStatus.SC_INTERNAL_SERVER_ERROR:
                Toast.makeText(context, "服务器内部错误", Toast.LENGTH_LONG).show();
                break;
            // -1 is the value the request tasks set for a null response or any thrown exception.
            case -1:
                Toast.makeText(context, "网络错误或连接失败", Toast.LENGTH_LONG).show();
                break;
            // All other codes, such as 200 or 404, are ignored here, and the response body in
            // `obj` is never read.
            default:
                break;
        }
    }
}
