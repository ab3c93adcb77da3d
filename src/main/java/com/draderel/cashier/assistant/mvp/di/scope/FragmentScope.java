package com.draderel.cashier.assistant.mvp.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 用于让Dagger2管理的对象,已Fragment页面单位存在
 * <p>
 * 在对应的Component上声明 {@link FragmentScope} 注解
 * <p>
 * ================================================
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
