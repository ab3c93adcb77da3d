package com.draderel.cashier.assistant.mvp.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * ================================================
 * des:  QKD 地址
 * ================================================
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface QKDUrl {
}
