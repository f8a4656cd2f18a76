package com.quatetia.base;

/**
 * Answer of an {@link OkHttpUtils} request, always delivered on the main thread: (true, body, 0)
 * when the server's errno is 0, otherwise (false, message, errno); a client made with
 * {@link OkHttpUtils#wholeRefusal()} hands (false, body, errno).
 */
public interface ResponseCallBack {
    void setResponseListener(boolean status, String result, int errornumber);
}
