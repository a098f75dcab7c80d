/*
 * Dagger scope annotation that is kept only in source, so it is used at build time only.
 */
package com.jalmero.televzr.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.SOURCE)
public @interface ActivityScope {}
