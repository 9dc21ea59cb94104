/*
 * Application subclass that adds nothing to the platform's default startup.
 */
package com.ralnera.mybaby;

import android.app.Application;

public class DearMyBaby extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
