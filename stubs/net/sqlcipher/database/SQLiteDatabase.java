// Stand-in for SQLCipher's SQLiteDatabase: its native library is built for Android only and
// cannot load on the JVM, so there is nothing to load and no encrypted database can be opened.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    public static void loadLibs(Context context) {
    }
}
