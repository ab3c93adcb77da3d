/*
 * Broadcasts any event object through one process-wide processor: posters call post, and listeners
 * pick events by class. Listeners see only events posted after they subscribe.
 */
package com.draderel.cashier.assistant.mvp.base.rx;

import com.draderel.cashier.assistant.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Rx事件总线
 */
public class RxBus {
    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // Serialized so that post may be called from several threads at once.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    /**
     * 按类型订阅事件,并切换到默认的线程调度
     */
    public <T> Disposable toDefaultFlowable(Class<T> type, Consumer<T> next) {
        return bus.ofType(type).compose(RxUtil.<T>rxSchedulerHelper()).subscribe(next);
    }

    /**
     * The holder class delays creating the single instance until getDefault first runs, and class
     * initialization guards that creation.
     */
    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }
}
