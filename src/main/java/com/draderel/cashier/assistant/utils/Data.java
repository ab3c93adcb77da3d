package com.draderel.cashier.assistant.utils;

import android.graphics.Rect;

/**
 * 抓取区域信息
 */
public class Data {
    private String packagename;
    private String uitag;
    private String viewIdresourcename;
    private Rect rect;
    private String text;
    private int index;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getUitag() {
        return uitag;
    }

    public void setUitag(String uitag) {
        this.uitag = uitag;
    }

    public String getViewIdresourcename() {
        return viewIdresourcename;
    }

    public void setViewIdresourcename(String viewIdresourcename) {
        this.viewIdresourcename = viewIdresourcename;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "Data{packagename=" + packagename + ", uitag=" + uitag + ", viewIdresourcename=" + viewIdresourcename
                + ", rect=" + rect + ", text=" + text + ", index=" + index + "}";
    }
}
