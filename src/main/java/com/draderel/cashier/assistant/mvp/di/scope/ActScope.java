package com.draderel.cashier.assistant.mvp.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 在对应的Component上声明 {@link ActScope} 注解
 * <p> Dagger2 的注解实例是作用于对应 Component 的实例的,所以如果两个 Component 实例,同一对象的
 * 注解实例会成为两个对象
 * ================================================
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActScope {
}
