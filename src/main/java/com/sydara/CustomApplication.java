/*
 * Loads the SQLCipher native libraries once at process start, before any encrypted database is
 * opened.
 */
package com.sydara;

import android.app.Application;

import net.sqlcipher.database.SQLiteDatabase;

public class CustomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        SQLiteDatabase.loadLibs(this);

    }


}
