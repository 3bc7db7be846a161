package com.elranor.fdj.http.easyhttp;

/**
 * Common response wrapper of the backend: {"code":..,"msg":..,"data":..}.
 */
public class HttpData<T> {
    private int code;
    /**
     * The field name matches the "msg" key and is read through getMessage.
     */
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
