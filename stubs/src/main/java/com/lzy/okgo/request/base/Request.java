/* Stand-in for OkGo's requests (see com.lzy.okgo.OkGo): collects params and headers, then runs the call on OkHttp. */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /**
     * Unlike OkGo, whose request constructor copies the common params and headers set on OkGo,
     * this stub starts both maps empty.
     */
    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R removeAllHeaders() {
        headers.clear();
        return (R) this;
    }

    /** The OkHttp request of this call. */
    protected abstract okhttp3.Request.Builder build();

    /** Headers with a value; a null value can't be sent. */
    protected Headers headers() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    /** Runs the call; the callback's methods are called on the main thread. */
    @SuppressWarnings("unchecked")
    public void execute(AbsCallback<T> callback) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        okhttp3.Request request = build().headers(headers()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.post(() -> callback.onError(new Response<>(null, -1, e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response it = response) {
                    if (!it.isSuccessful()) {
                        delivery.post(() -> callback.onError(new Response<>(null, it.code(), it.message(), null)));
                        return;
                    }
                    T body = callback.convertResponse(it);
                    // This stub never calls onFinish after success or error, unlike OkGo, which
                    // calls the callback's onFinish after either one.
                    delivery.post(() -> callback.onSuccess(new Response<>(body, it.code(), it.message(), null)));
                } catch (Exception e) {
                    delivery.post(() -> callback.onError(new Response<>(null, response.code(), e.getMessage(), e)));
                }
            }
        });
    }
}
