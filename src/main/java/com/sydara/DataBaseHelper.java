package com.sydara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the telugu_calendar table, which ships as assets/telugu_calendar.sqlite and is copied to
 * the app's database folder the first time it is needed.
 */
public class DataBaseHelper {

    private static final String DB_NAME = "telugu_calendar.sqlite";
    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context) {
        mContext = context;
    }

    /**
     * Copies the asset only when the database file is not there yet, so it runs once per install.
     */
    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream input = mContext.getAssets().open(DB_NAME);
             OutputStream output = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }
    }

    public SQLiteDatabase openDataBase() {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return mDataBase;
    }

    public void close() {
        if (mDataBase != null) {
            mDataBase.close();
        }
    }
}
