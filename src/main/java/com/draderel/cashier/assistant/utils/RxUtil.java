package com.draderel.cashier.assistant.utils;

import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage;
import com.draderel.cashier.assistant.mvp.base.rx.JsonMessage2;
import com.draderel.cashier.assistant.mvp.module.http.HttpCode;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 统一线程处理:io 线程请求,主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一返回结果处理:code 200 取 data,否则以 msg 报错
     */
    public static <T> FlowableTransformer<JsonMessage<T>, T> handleJsonMessageResult() {
        return new FlowableTransformer<JsonMessage<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<JsonMessage<T>> upstream) {
                return upstream.flatMap(new Function<JsonMessage<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(JsonMessage<T> msg) {
                        return result(msg.getCode(), msg.getMsg(), msg.getData());
                    }
                });
            }
        };
    }

    /**
     * 同上,用于首字母大写的 JsonMessage2
     */
    public static <T> FlowableTransformer<JsonMessage2<T>, T> handleJsonMessage2Result() {
        return new FlowableTransformer<JsonMessage2<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<JsonMessage2<T>> upstream) {
                return upstream.flatMap(new Function<JsonMessage2<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(JsonMessage2<T> msg) {
                        return result(msg.getCode(), msg.getMsg(), msg.getData());
                    }
                });
            }
        };
    }

    private static <T> Flowable<T> result(int code, String msg, T data) {
        if (code != HttpCode.SUCCESS) {
            return Flowable.error(new ApiException(code, msg));
        }
        return data == null ? Flowable.<T>empty() : Flowable.just(data);
    }

    /**
     * 服务器返回的业务错误
     */
    public static class ApiException extends Exception {
        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
