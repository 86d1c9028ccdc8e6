package com.lk.xiaoeetong.commons;

import android.app.Application;

/**
 * The application, set by AppApplication at start; read as a field and through its getter.
 */
public class AppContext {
    /**
     * Null until AppApplication.onCreate runs; reading it earlier gets null.
     */
    public static Application application;

    public static Application getApplication() {
        return application;
    }
}
