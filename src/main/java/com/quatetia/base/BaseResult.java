package com.quatetia.base;

/**
 * The server's envelope {"errno":0,"content":"…","data":…}, as far as the app reads it.
 */
public class BaseResult<T> {
    public String content;
    public T data;

    public T getData() {
        return data;
    }
}
