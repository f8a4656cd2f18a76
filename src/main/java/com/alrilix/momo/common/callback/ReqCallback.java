package com.alrilix.momo.common.callback;

/** The answer of a service call, on the main thread: the result, or the server's errno and message. */
public interface ReqCallback<T> {
    void onSuccess(T result);

    void onFail(int code, String msg);
}
