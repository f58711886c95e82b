// Stand-in for the HTTP helper library's client (HttpUtils): file downloads and multipart/form-data uploads on a
// worker thread, each callback posted to the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    /** Downloads url into the file target (its folder is made if missing); success carries that File. */
    public void download(final String url, final String target, RequestCallBack<File> callback) {
        new Transfer<File>(callback) {
            @Override
            File transfer() throws IOException {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = body(conn);
                File file = new File(target);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(in, out, conn.getContentLength(), false);
                } finally {
                    out.close();
                }
                return file;
            }
        }.start();
    }

    /** Sends the params' file parts as multipart/form-data; success carries the response body. */
    public void send(final HttpRequest.HttpMethod method, final String url, RequestParams params, RequestCallBack<String> callback) {
        final MultipartEntity entity = new MultipartEntity();
        // Only file parts are sent, while the library's send also sends the text body, query and
        // header parameters of RequestParams.
        for (Map.Entry<String, File> part : params.fileParams().entrySet()) {
            entity.addPart(part.getKey(), new FileBody(part.getValue()));
        }
        new Transfer<String>(callback) {
            @Override
            String transfer() throws IOException {
                ByteArrayOutputStream form = new ByteArrayOutputStream();
                entity.writeTo(form);
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method.name());
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(form.size());
                conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                OutputStream out = conn.getOutputStream();
                copy(new ByteArrayInputStream(form.toByteArray()), out, form.size(), true);
                out.close();
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                copy(body(conn), response, conn.getContentLength(), false);
                return new String(response.toByteArray(), "UTF-8");
            }
        }.start();
    }

    private abstract static class Transfer<T> extends Thread {
        private final RequestCallBack<T> callback;
        private final Handler main = new Handler(Looper.getMainLooper());

        Transfer(RequestCallBack<T> callback) {
            this.callback = callback;
            setDaemon(true);
        }

        abstract T transfer() throws IOException;

        @Override
        public void run() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
            try {
                final ResponseInfo<T> result = new ResponseInfo<T>(transfer());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            } catch (final Exception e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(new HttpException(e.getMessage(), e), e.toString());
                    }
                });
            }
        }

        InputStream body(HttpURLConnection conn) throws IOException {
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " " + conn.getURL());
            }
            return conn.getInputStream();
        }

        /** Copies in to out, closing in, and reports the progress after each chunk. */
        void copy(InputStream in, OutputStream out, final long total, final boolean uploading) throws IOException {
            byte[] buffer = new byte[32 * 1024];
            long done = 0;
            try {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long current = done;
                    // A progress call is posted after every chunk, while the library's
                    // RequestCallBack limits onLoading to its rate, one second by default.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoading(total, current, uploading);
                        }
                    });
                }
            } finally {
                in.close();
            }
        }
    }
}
