package com.sydara.greendao.db;

import android.content.Context;
import android.util.Log;

import com.sydara.R;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseOpenHelper;
import de.greenrobot.dao.database.EncryptedDatabase;
import de.greenrobot.dao.database.EncryptedDatabaseOpenHelper;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/** Master of DAO (schema version 5): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Every helper receives this value. Raising it runs onUpgrade, which in both Dev helpers drops
	 * the table and rebuilds it.
	 */
	public static final int SCHEMA_VERSION = 5;
	/**
	 * copyDataBase writes to DB_PATH + DB_NAME, and DB_NAME is also the asset file name it reads
	 * from.
	 */
	private static String DB_PATH = "/data/data/com.telgucalendar/databases/";
	private static String DB_NAME = "telugu_calendar.sqlite";
	/** Creates underlying database table using DAOs. */
	public static void createAllTables(Database db, boolean ifNotExists) {
		CalendarPOJODao.createTable(db, ifNotExists);
	}

	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(Database db, boolean ifExists) {
		CalendarPOJODao.dropTable(db, ifExists);
	}

	/**
	 * Unlike OpenHelper, onCreate here copies a prebuilt database from the assets instead of
	 * creating an empty table.
	 */
	public static abstract class EncryptedOpenHelper extends EncryptedDatabaseOpenHelper {
		Context mContext;
		public EncryptedOpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
			mContext = context;
		}
		public EncryptedOpenHelper(Context context, String name, Object cipherFactory, boolean enableWriteAheadLogging) {
			super(context, name, cipherFactory, SCHEMA_VERSION, enableWriteAheadLogging);
			mContext = context;
		}
		// Always reports the database as missing, so it is copied from the assets again.
		private boolean checkDataBase() {
			try {
				String myPath = DB_PATH + DB_NAME;
			} catch(SQLiteException e){
			}
			return false;
		}
		/**
		 * Copies your database from your local assets-folder to the just created empty database in the
		 * system folder, from where it can be accessed and handled.
		 * This is done by transfering bytestream.
		 */
		public void copyDataBase() throws IOException{
			//Open your local db as the input stream
			InputStream myInput = mContext.getAssets().open(DB_NAME);
			 // Path to the just created empty db
			String outFileName = DB_PATH + DB_NAME;
			//Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);
			//transfer bytes from the inputfile to the outputfile
			byte[] buffer=new byte[1024];
			int length;
			// read blocks until it gets at least one byte or returns -1 at end of stream, so the
			// loop ends only at the end of input.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer,0,length);
			}
			//Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}

		public void createDataBase() throws IOException {
			boolean dbExist = checkDataBase();
			if(!dbExist) {
				// Opening with the key first creates the empty database that copyDataBase then
				// overwrites.
				String password = mContext.getString(R.string.prank);
				this.getReadableDatabase(password);
				try {
					copyDataBase();

				} catch (IOException e) {
					// The IOException becomes an unchecked Error, so callers that catch
					// IOException or Exception do not see it.
					throw new Error("Error copying database");
				}
			}
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			try {
				createDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}
	/**
	 * WARNING: Drops all table on Upgrade!
	 * Convenience subclass of {@link DaoMaster.EncryptedOpenHelper} that drops all tables on Upgrade.
	 */
	public static class EncryptedDevOpenHelper extends EncryptedOpenHelper {
		public EncryptedDevOpenHelper(Context context, String name) {
			super(context, name);
		}
		public EncryptedDevOpenHelper(Context context, String name, Object cipherFactory, boolean enableWriteAheadLogging) {
			super(context, name, cipherFactory, enableWriteAheadLogging);
		}
		/**
		 * onCreate then copies the asset again, so any rows written since the last copy are lost.
		 */
		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			dropAllTables(db, true);
			onCreate(db);
		}
	}
	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}
		public OpenHelper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}
		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// Passing false is fine because onCreate runs only on a fresh database, where the
			// table cannot exist yet.
			createAllTables(db, false);
		}
	}
	/** WARNING: Drops all table on Upgrade! */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}
		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			dropAllTables(db, true);
			onCreate(db);
		}
	}
	/**
	 * Wraps the SQLCipher database and passes it on to the Database constructor.
	 */
	public DaoMaster(SQLiteDatabase db) {
		this(new EncryptedDatabase(db));
		registerDaoClass(CalendarPOJODao.class);
	}

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(CalendarPOJODao.class);
	}
	/**
	 * With Session scope, loading the same key twice in one session returns the same object.
	 */
	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
