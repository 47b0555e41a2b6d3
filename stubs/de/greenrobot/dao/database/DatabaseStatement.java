// Stand-in for greenDAO's DatabaseStatement: the bindings a generated DAO sets on a statement.
package de.greenrobot.dao.database;

public interface DatabaseStatement {

    void clearBindings();

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
