/*
 * Generic reply envelope with status code, message, success flag and payload.
 */
package com.cylavik.apm.bean;

public class CommonResult<T> {
    public int code;
    public String message;
    public boolean success;

    public T data;
}
