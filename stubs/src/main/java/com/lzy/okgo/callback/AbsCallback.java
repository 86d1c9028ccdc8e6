/* Stand-in for OkGo's callbacks (see com.lzy.okgo.OkGo): every method runs on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * This stub has no onFinish, which OkGo calls after onSuccess or onError.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Turns the OkHttp response into the body handed to onSuccess; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
