package com.draderel.cashier.assistant.utils;

/**
 * EventBus 消息
 */
public class EventBean {
    private short type;
    private Object data;

    public EventBean() {
    }

    public EventBean(short type) {
        this.type = type;
    }

    public EventBean(short type, Object data) {
        this.type = type;
        this.data = data;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
