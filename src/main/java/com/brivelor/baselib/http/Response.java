/*
 * Gson fills these private fields from the JSON; there are no setters, so the values come only
 * from deserialization.
 */
package com.brivelor.baselib.http;

/**
 * 服务器返回的外层: {status, msg, result}; status为"success"时请求成功
 */
public class Response<T> {
    private String status;
    private String msg;
    private T result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
