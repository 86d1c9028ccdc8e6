/* Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the converted body, or why there is none. */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    public Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, -1 when no response came. */
    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", body=" + body + "}";
    }
}
