package com.draderel.cashier.assistant.mvp.base.rx;

/**
 * 首字母大写的返回 {"Code":200,"Msg":"","Data":T}
 */
public class JsonMessage2<T> {
    private int Code;
    private String Msg;
    private T Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
