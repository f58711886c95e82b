// Stand-in for the HTTP helper library's transfer callback (RequestCallBack); HttpUtils calls it on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** The transfer starts. */
    public void onStart() {
    }

    /** Progress: bytes done of total, isUploading while the request body is sent. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onFailure(HttpException error, String msg);

    public abstract void onSuccess(ResponseInfo<T> responseInfo);
}
