// Stand-in for greenDAO's Database: the one call the generated code makes on a database.
package de.greenrobot.dao.database;

public interface Database {

    void execSQL(String sql);
}
