package com.draderel.cashier.assistant.mvp.module.http;

public class HttpCode {
    public static final int FORCEOFFLINE = 210;//强制下线，重新登录

    public static final int SUCCESS = 200; //服务器成功返回结果
    //业务异常、服务器发生错误
    public static final int SERVICEEXCEPTION = 220;
    //尚未登陆或 Token超时，重新获取 Token并提交数据。
    public static final int CONNECTTIMEOUT = 211;
    //运行异常，如 HTTP错误代码 404、403等。
    public static final int SERVICERESQUESFAILURE = 500;
}
