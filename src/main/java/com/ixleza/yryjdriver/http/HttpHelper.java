/*
 * Starts HTTP GET, POST, PUT and DELETE calls, each on its own new thread. The result comes back
 * later to the caller's `Handler` as a `Message` carrying the status code, or -1 on failure, and
 * the body string. Every call builds a fresh client with fixed timeouts, no retries, and an HTTPS
 * trust store loaded from a bundled certificate asset. Relative paths are joined onto the
 * configured API base URL. `getAbsolute` alone uses its URL unchanged.
 */
package com.ixleza.yryjdriver.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleza.yryjdriver.config.AppConfig;
import com.ixleza.yryjdriver.util.Messages;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;

public class HttpHelper {
    /**
     * 创建HTTP客户端
     */
    private static DefaultHttpClient createClient(Context context) {
        DefaultHttpClient client = new DefaultHttpClient();
        // Connection setup gives up after 5000 ms. A read that waits with no data gives up after
        // 20000 ms. Either case surfaces in the task as -1.
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
        // With the no-retry handler, the first I/O error ends the request instead of sending it
        // again.
        client.setHttpRequestRetryHandler(new NoRetryHandler());
        // The asset named by `AppConfig` is parsed as an X.509 certificate and placed, as the only
        // entry under the alias "trust", in an empty in-memory PKCS12 keystore from the "BC"
        // provider. An `SSLSocketFactory` built on that keystore is then registered for https on
        // port 443, replacing the client's default https scheme.
        try {//读取本地CA证书，并且加入到HTTP客户端中
            String certName = AppConfig.getCertName();
            InputStream in = context.getAssets().open(certName);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca = cf.generateCertificate(in);
            in.close();
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);
            SSLSocketFactory ssf = new SSLSocketFactory(keyStore);
            Scheme sch = new Scheme("https", ssf, 443);
            client.getConnectionManager().getSchemeRegistry().register(sch);
        } catch (Exception e) {
            Messages.logInfo("证书解析错误=" + e.getMessage());
        }
        return client;
    }

    /**
     * 执行HTTP get请求
     *
     * @param context 上下文对象
     * @param url     地址
     * @param handler 请求返回后的接收句柄
     */
    public static void get(Context context, String url, Handler handler) {
        // The message is obtained before the context check. When the context is null, no request
        // starts and the handler is never sent a message.
        Message message = handler.obtainMessage();
        if (context != null) {
            DefaultHttpClient client = createClient(context);
            url = AppConfig.getApiUrl() + url;
            Messages.logInfo("get请求url=" + url);
            HttpGet request = new HttpGet(url);
            // Returns at once; the response arrives later through the handler on the thread the
            // handler is tied to.
            new Thread(new GetTask(client, request, message, handler)).start();
        }
    }

    /**
     * 执行HTTP post请求
     *
     * @param context 上下文对象
     * @param url     地址
     * @param body    JSON字符串
     * @param handler 请求返回后的接收句柄
     */
    public static void post(Context context, String url, String body, Handler handler) {
        Message message = handler.obtainMessage();
        if (context != null) {
            DefaultHttpClient client = createClient(context);
            url = AppConfig.getApiUrl() + url;
            HttpPost request = new HttpPost(url);
            request.addHeader("Accept", "application/json");
            request.addHeader("Content-Type", "application/json; charset=UTF-8");
            Messages.logInfo("post请求url=" + url);
            Messages.logInfo("post请求body=" + body);
            // A null body sends a POST with no entity. The JSON headers above are still set.
            if (body != null) {
                try {
                    request.setEntity(new StringEntity(body, HTTP.UTF_8));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            new Thread(new PostTask(client, request, message, handler)).start();
        }
    }

    /**
     * 执行HTTP get请求，url为完整地址
     */
    public static void getAbsolute(Context context, String url, Handler handler) {
        // Unlike the other methods, `url` is used exactly as given, with no API base prefix.
        Message message = handler.obtainMessage();
        if (context != null) {
            DefaultHttpClient client = createClient(context);
            Messages.logInfo("get请求url=" + url);
            HttpGet request = new HttpGet(url);
            new Thread(new GetUrlTask(client, request, message, handler)).start();
        }
    }

    /**
     * 执行HTTP Put请求
     */
    public static void put(Context context, String url, String body, Handler handler) {
        Message message = handler.obtainMessage();
        if (context != null) {
            DefaultHttpClient client = createClient(context);
            url = AppConfig.getApiUrl() + url;
            HttpPut request = new HttpPut(url);
            request.addHeader("Accept", "application/json");
            request.addHeader("Content-Type", "application/json; charset=UTF-8");
            Messages.logInfo("put请求url=" + url);
            Messages.logInfo("put请求body=" + body);
            // Same body handling as `post`: a null body leaves the PUT with no entity.
            if (body != null) {
                try {
                    request.setEntity(new StringEntity(body, HTTP.UTF_8));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            new Thread(new PutTask(client, request, message, handler)).start();
        }
    }

    /**
     * 执行HTTP Delete请求
     */
    public static void delete(Context context, String url, Handler handler) {
        Message message = handler.obtainMessage();
        if (context != null) {
            DefaultHttpClient client = createClient(context);
            url = AppConfig.getApiUrl() + url;
            HttpDelete request = new HttpDelete(url);
            // The JSON headers are added even though a DELETE here never carries a body.
            request.addHeader("Accept", "application/json");
            request.addHeader("Content-Type", "application/json; charset=UTF-8");
            Messages.logInfo("delete请求url=" + url);
            new Thread(new DeleteTask(client, request, message, handler)).start();
        }
    }
}
