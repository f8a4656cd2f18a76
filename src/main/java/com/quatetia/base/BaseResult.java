package com.quatetia.base;

/**
 * The server's envelope: {"errno":0,"content":"…","data":…}.
 */
public class BaseResult<T> {
    public int errno;
    public String content;
    public T data;

    public T getData() {
        return data;
    }
}
