package com.lk.xiaoeetong.athtools.httptools.callback;

/**
 * Result of an API call: the response body, or the HTTP status code and a message.
 */
public interface NewUrlCallback {
    /**
     * message is the raw response body, not a parsed text.
     */
    void success(String message);

    void error(int code, String message);
}
