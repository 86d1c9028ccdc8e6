package com.lk.xiaoeetong.athtools.httptools;

import com.google.gson.Gson;
import com.lk.xiaoeetong.athtools.httptools.callback.NewUrlCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.TreeMap;

/**
 * Gives the HTTP client of the API calls; every type is served by the app's HTTP stack, OkGo.
 */
public class HttpFactroy {

    private static final OkGoHttp OK_GO_HTTP = new OkGoHttp();

    /**
     * Every type returns the same shared instance.
     */
    public static OkGoHttp getUrlType(int type) {
        return OK_GO_HTTP;
    }

    public static class OkGoHttp {
        /** The map as the query string. */
        public void doGet(String url, TreeMap<String, String> param, NewUrlCallback callBack) {
            OkGo.<String>get(url).params(param).execute(new Callback(callBack));
        }

        /** The map as a form body. */
        public void doPost(String url, TreeMap<String, String> param, NewUrlCallback callBack) {
            OkGo.<String>post(url).params(param).execute(new Callback(callBack));
        }

        /** The map as a JSON body. */
        public void doJsonPost(String url, TreeMap<String, String> param, NewUrlCallback callBack) {
            // Gson writes the TreeMap as one JSON object with its keys in sorted order.
            OkGo.<String>post(url).upJson(new Gson().toJson(param)).execute(new Callback(callBack));
        }
    }

    /**
     * Turns OkGo's string result into NewUrlCallback: success gets the body, and error gets the
     * status code and a message.
     */
    private static class Callback extends StringCallback {
        private final NewUrlCallback callBack;

        Callback(NewUrlCallback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(Response<String> response) {
            callBack.success(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            Throwable exception = response.getException();
            // The exception's message is preferred and can itself be null. Without an exception,
            // the response's status message is passed.
            callBack.error(response.code(), exception == null ? response.message() : exception.getMessage());
        }
    }
}
