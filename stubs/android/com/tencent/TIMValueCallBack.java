/*
 * Stand-in for the IM service's client (stubs/android): the answer of an asynchronous call, on the main thread.
 */
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
