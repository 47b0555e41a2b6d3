// Stand-in for greenDAO's StandardDatabase: a Database over Android's own SQLiteDatabase.
package de.greenrobot.dao.database;

import android.database.sqlite.SQLiteDatabase;

public class StandardDatabase implements Database {

    private final SQLiteDatabase delegate;

    public StandardDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }
}
