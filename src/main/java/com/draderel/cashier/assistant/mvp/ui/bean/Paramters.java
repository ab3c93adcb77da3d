/*
 * Holds a single int setting, maxValueForNoSecret, which reads as 0 until set.
 */
package com.draderel.cashier.assistant.mvp.ui.bean;

public class Paramters {
    private int maxValueForNoSecret;

    public int getMaxValueForNoSecret() {
        return maxValueForNoSecret;
    }

    public void setMaxValueForNoSecret(int maxValueForNoSecret) {
        this.maxValueForNoSecret = maxValueForNoSecret;
    }
}
