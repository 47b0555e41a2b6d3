// Stand-in for greenDAO's EncryptedDatabase: a Database over SQLCipher, whose native library
// cannot load here, so every statement fails.
package de.greenrobot.dao.database;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class EncryptedDatabase implements Database {

    public EncryptedDatabase(SQLiteDatabase delegate) {
    }

    @Override
    public void execSQL(String sql) {
        throw new SQLiteException("SQLCipher's native library is not available");
    }
}
