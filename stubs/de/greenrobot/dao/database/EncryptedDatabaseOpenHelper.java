// Stand-in for greenDAO's EncryptedDatabaseOpenHelper: SQLCipher's native library cannot load
// here, so no encrypted database can be opened.
package de.greenrobot.dao.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteException;

public abstract class EncryptedDatabaseOpenHelper {

    public EncryptedDatabaseOpenHelper(Context context, String name, int version) {
    }

    public EncryptedDatabaseOpenHelper(Context context, String name, Object cipherFactory, int version, boolean enableWriteAheadLogging) {
    }

    public Database getReadableDatabase(String password) {
        throw new SQLiteException("SQLCipher's native library is not available");
    }

    public abstract void onCreate(Database db);

    public abstract void onUpgrade(Database db, int oldVersion, int newVersion);
}
