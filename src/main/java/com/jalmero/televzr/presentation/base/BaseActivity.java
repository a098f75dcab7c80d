/*
 * Base for activities whose fragments are injected through Dagger's Android support, and which
 * leave Crashlytics breadcrumbs on create and resume. A subclass must be injected so that
 * mAndroidInjector is set before any fragment asks supportFragmentInjector for it.
 */
package com.jalmero.televzr.presentation.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Set from outside by BaseActivity_MembersInjector, which is why this field is package-visible
     * and not private.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mAndroidInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mAndroidInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Logged before the super call, so the breadcrumb exists even if the superclass call
        // fails. The Bundle prints as null on a fresh start.
        Crashlytics.log(getClass().getSimpleName() + " onCreate(): Bundle " + savedInstanceState + ", app context " + getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Crashlytics.log(getClass().getSimpleName() + " onResume(): app context " + getApplicationContext());
        super.onResume();
    }
}
