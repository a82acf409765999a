package com.dortavex.userrecycle.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer around every payload: code 200 means success, msg explains a failure.
 */
public class ResultBean<T> implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;
    /** "SUCCESS" or "FAIL", read by RetrofitObserver. */
    @SerializedName("status")
    private String status;
    /** The server's error code on a failure, such as E0001. */
    @SerializedName("errorCode")
    private String errorCode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
