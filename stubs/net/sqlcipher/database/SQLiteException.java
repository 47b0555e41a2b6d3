// Stand-in for SQLCipher's SQLiteException, thrown where an encrypted database would be needed.
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {

    public SQLiteException(String message) {
        super(message);
    }
}
