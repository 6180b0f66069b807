/*
 * Starts the app process: onCreate stores the Application as the static instance, builds the
 * single AppInjector from an AppModule, and registers AppState for activity lifecycle events. The
 * static getters only return these two values, so any class that injects itself, such as
 * AppOpenAdManager or FileInfoView, must be created after onCreate; before that, getComponent
 * returns null.
 */
package com.mibenor.sourcecodeviewer.common;

import android.app.Application;
import android.content.Context;

import unnamed.AppComponent;
import unnamed.AppInjector;
import unnamed.AppModule;
import unnamed.AppState;

/**
 * The application. It builds the app's one injector once and hands it out.
 */
public class AppClass extends Application {
    public static AppClass instance;
    public static AppInjector component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = AppComponent.builder().appModule(new AppModule(this)).build();
        registerActivityLifecycleCallbacks(new AppState());
    }

    public static AppClass getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static AppInjector getComponent() {
        return component;
    }

    public static AppInjector getAppComponent() {
        return getComponent();
    }

    public static AppInjector c() {
        return getComponent();
    }
}
