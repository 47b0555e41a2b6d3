/*
 * Maps CalendarPOJO objects to rows of the CALENDAR_POJO table for greenDAO. The table has 29
 * columns: an auto-incrementing integer key first, then text columns. createTable and dropTable
 * issue the table's SQL, bindValues copies an entity's fields into a prepared statement, and the
 * two readEntity methods copy a cursor row into a new or an existing entity. One column order ties
 * these together: the field at Properties ordinal k is statement parameter k + 1 and cursor column
 * offset + k. Adding, removing or moving a column therefore means changing the Properties list,
 * the CREATE TABLE text, bindValues and both readEntity methods together. After an insert, the
 * generated row id is written back into the entity.
 */
package com.sydara.greendao.db;

import android.database.Cursor;

import com.p_v.flexiblecalendar.CalendarPOJO;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CALENDAR_POJO".
*/
public class CalendarPOJODao extends AbstractDao<CalendarPOJO, Long> {

    /**
     * Must stay equal to the quoted table name written literally into createTable and dropTable,
     * which do not read this constant.
     */
    public static final String TABLENAME = "CALENDAR_POJO";

    /**
     * Properties of entity CalendarPOJO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the property name, the primary-key flag
         * and the column name. The ordinal is the column's position in the CREATE TABLE text and
         * in a cursor row. Id is the only property flagged as primary key, and it maps to the _id
         * column name that Android cursor-based adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Title, at ordinal 1, is the only text column declared NOT NULL in createTable.
         */
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property GsDt = new Property(2, String.class, "GsDt", false, "GS_DT");
        public final static Property Thidi = new Property(3, String.class, "Thidi", false, "THIDI");
        public final static Property ThidiValu = new Property(4, String.class, "ThidiValu", false, "THIDI_VALU");
        public final static Property Nakshatram = new Property(5, String.class, "Nakshatram", false, "NAKSHATRAM");
        public final static Property Nakshatralu = new Property(6, String.class, "Nakshatralu", false, "NAKSHATRALU");
        public final static Property Yogam = new Property(7, String.class, "Yogam", false, "YOGAM");
        public final static Property YogaMulu = new Property(8, String.class, "YogaMulu", false, "YOGA_MULU");
        public final static Property AmruthKalam = new Property(9, String.class, "AmruthKalam", false, "AMRUTH_KALAM");
        public final static Property Amruthaghadiyalu = new Property(10, String.class, "Amruthaghadiyalu", false, "AMRUTHAGHADIYALU");
        public final static Property Abhijithghadiyalu = new Property(11, String.class, "Abhijithghadiyalu", false, "ABHIJITHGHADIYALU");
        public final static Property Abhijithkalam = new Property(12, String.class, "Abhijithkalam", false, "ABHIJITHKALAM");
        public final static Property Rahukalam = new Property(13, String.class, "Rahukalam", false, "RAHUKALAM");
        public final static Property RahukalamTime = new Property(14, String.class, "RahukalamTime", false, "RAHUKALAM_TIME");
        public final static Property Yamagandam = new Property(15, String.class, "Yamagandam", false, "YAMAGANDAM");
        public final static Property YamagandamKalam = new Property(16, String.class, "YamagandamKalam", false, "YAMAGANDAM_KALAM");
        public final static Property Varjyam = new Property(17, String.class, "Varjyam", false, "VARJYAM");
        public final static Property VarjyamAmu = new Property(18, String.class, "VarjyamAmu", false, "VARJYAM_AMU");
        public final static Property Gulikalam = new Property(19, String.class, "Gulikalam", false, "GULIKALAM");
        public final static Property Gulikalam_2 = new Property(20, String.class, "Gulikalam_2", false, "GULIKALAM_2");
        public final static Property Durmuhurth = new Property(21, String.class, "Durmuhurth", false, "DURMUHURTH");
        public final static Property Durmuhurtham = new Property(22, String.class, "Durmuhurtham", false, "DURMUHURTHAM");
        public final static Property Month = new Property(23, String.class, "Month", false, "MONTH");
        public final static Property Year = new Property(24, String.class, "Year", false, "YEAR");
        public final static Property Festivals = new Property(25, String.class, "Festivals", false, "FESTIVALS");
        public final static Property Date = new Property(26, String.class, "Date", false, "DATE");
        public final static Property Masam = new Property(27, String.class, "Masam", false, "MASAM");
        /**
         * Paksham holds the last ordinal, 28, so a full row spans 29 columns and readEntity reads
         * up to offset + 28.
         */
        public final static Property Paksham = new Property(28, String.class, "Paksham", false, "PAKSHAM");
    }


    /**
     * The DaoConfig handed to AbstractDao carries the table's column metadata; this form creates
     * the DAO without a session.
     */
    public CalendarPOJODao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form used when a DaoSession owns this DAO, so loaded entities can be tracked under that
     * session's identity scope.
     */
    public CalendarPOJODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CALENDAR_POJO"
        // (...), so running it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order written here fixes the cursor positions both readEntity methods expect.
        // Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign a fresh,
        // never-reused row id whenever _id is NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_POJO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT NOT NULL ," + // 1: Title
                "\"GS_DT\" TEXT," + // 2: GsDt
                "\"THIDI\" TEXT," + // 3: Thidi
                "\"THIDI_VALU\" TEXT," + // 4: ThidiValu
                "\"NAKSHATRAM\" TEXT," + // 5: Nakshatram
                "\"NAKSHATRALU\" TEXT," + // 6: Nakshatralu
                "\"YOGAM\" TEXT," + // 7: Yogam
                "\"YOGA_MULU\" TEXT," + // 8: YogaMulu
                "\"AMRUTH_KALAM\" TEXT," + // 9: AmruthKalam
                "\"AMRUTHAGHADIYALU\" TEXT," + // 10: Amruthaghadiyalu
                "\"ABHIJITHGHADIYALU\" TEXT," + // 11: Abhijithghadiyalu
                "\"ABHIJITHKALAM\" TEXT," + // 12: Abhijithkalam
                "\"RAHUKALAM\" TEXT," + // 13: Rahukalam
                "\"RAHUKALAM_TIME\" TEXT," + // 14: RahukalamTime
                "\"YAMAGANDAM\" TEXT," + // 15: Yamagandam
                "\"YAMAGANDAM_KALAM\" TEXT," + // 16: YamagandamKalam
                "\"VARJYAM\" TEXT," + // 17: Varjyam
                "\"VARJYAM_AMU\" TEXT," + // 18: VarjyamAmu
                "\"GULIKALAM\" TEXT," + // 19: Gulikalam
                "\"GULIKALAM_2\" TEXT," + // 20: Gulikalam_2
                "\"DURMUHURTH\" TEXT," + // 21: Durmuhurth
                "\"DURMUHURTHAM\" TEXT," + // 22: Durmuhurtham
                "\"MONTH\" TEXT," + // 23: Month
                "\"YEAR\" TEXT," + // 24: Year
                "\"FESTIVALS\" TEXT," + // 25: Festivals
                "\"DATE\" TEXT," + // 26: Date
                "\"MASAM\" TEXT," + // 27: Masam
                "\"PAKSHAM\" TEXT);"); // 28: Paksham
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "CALENDAR_POJO", which succeeds even when the
        // table is absent. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_POJO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CalendarPOJO entity) {
        // Resets every parameter to NULL first. Fields skipped below because they are null then go
        // in as NULL, instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite generates the key on insert. A set id is
        // written explicitly, so the row is stored under that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Title is the one field bound without a null check, in line with its NOT NULL column.
        stmt.bindString(2, entity.getTitle());
 
        // Every remaining field follows one pattern: parameter index = Properties ordinal + 1,
        // because statement parameters start at 1 while ordinals start at 0. For example, GsDt at
        // ordinal 2 goes to parameter 3. A null field is simply skipped and stays NULL.
        String GsDt = entity.getGsDt();
        if (GsDt != null) {
            stmt.bindString(3, GsDt);
        }
 
        String Thidi = entity.getThidi();
        if (Thidi != null) {
            stmt.bindString(4, Thidi);
        }
 
        String ThidiValu = entity.getThidiValu();
        if (ThidiValu != null) {
            stmt.bindString(5, ThidiValu);
        }
 
        String Nakshatram = entity.getNakshatram();
        if (Nakshatram != null) {
            stmt.bindString(6, Nakshatram);
        }
 
        String Nakshatralu = entity.getNakshatralu();
        if (Nakshatralu != null) {
            stmt.bindString(7, Nakshatralu);
        }
 
        String Yogam = entity.getYogam();
        if (Yogam != null) {
            stmt.bindString(8, Yogam);
        }
 
        String YogaMulu = entity.getYogaMulu();
        if (YogaMulu != null) {
            stmt.bindString(9, YogaMulu);
        }
 
        String AmruthKalam = entity.getAmruthKalam();
        if (AmruthKalam != null) {
            stmt.bindString(10, AmruthKalam);
        }
 
        String Amruthaghadiyalu = entity.getAmruthaghadiyalu();
        if (Amruthaghadiyalu != null) {
            stmt.bindString(11, Amruthaghadiyalu);
        }
 
        String Abhijithghadiyalu = entity.getAbhijithghadiyalu();
        if (Abhijithghadiyalu != null) {
            stmt.bindString(12, Abhijithghadiyalu);
        }
 
        String Abhijithkalam = entity.getAbhijithkalam();
        if (Abhijithkalam != null) {
            stmt.bindString(13, Abhijithkalam);
        }
 
        String Rahukalam = entity.getRahukalam();
        if (Rahukalam != null) {
            stmt.bindString(14, Rahukalam);
        }
 
        String RahukalamTime = entity.getRahukalamTime();
        if (RahukalamTime != null) {
            stmt.bindString(15, RahukalamTime);
        }
 
        String Yamagandam = entity.getYamagandam();
        if (Yamagandam != null) {
            stmt.bindString(16, Yamagandam);
        }
 
        String YamagandamKalam = entity.getYamagandamKalam();
        if (YamagandamKalam != null) {
            stmt.bindString(17, YamagandamKalam);
        }
 
        String Varjyam = entity.getVarjyam();
        if (Varjyam != null) {
            stmt.bindString(18, Varjyam);
        }
 
        String VarjyamAmu = entity.getVarjyamAmu();
        if (VarjyamAmu != null) {
            stmt.bindString(19, VarjyamAmu);
        }
 
        String Gulikalam = entity.getGulikalam();
        if (Gulikalam != null) {
            stmt.bindString(20, Gulikalam);
        }
 
        String Gulikalam_2 = entity.getGulikalam_2();
        if (Gulikalam_2 != null) {
            stmt.bindString(21, Gulikalam_2);
        }
 
        String Durmuhurth = entity.getDurmuhurth();
        if (Durmuhurth != null) {
            stmt.bindString(22, Durmuhurth);
        }
 
        String Durmuhurtham = entity.getDurmuhurtham();
        if (Durmuhurtham != null) {
            stmt.bindString(23, Durmuhurtham);
        }
 
        String Month = entity.getMonth();
        if (Month != null) {
            stmt.bindString(24, Month);
        }
 
        String Year = entity.getYear();
        if (Year != null) {
            stmt.bindString(25, Year);
        }
 
        String Festivals = entity.getFestivals();
        if (Festivals != null) {
            stmt.bindString(26, Festivals);
        }
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(27, Date);
        }
 
        String Masam = entity.getMasam();
        if (Masam != null) {
            stmt.bindString(28, Masam);
        }
 
        String Paksham = entity.getPaksham();
        if (Paksham != null) {
            // Paksham, ordinal 28, fills parameter 29, the last of the 29 columns in the table.
            stmt.bindString(29, Paksham);
        }
    }

    @Override
    public Long getKey(CalendarPOJO entity) {
        // A null entity yields a null key rather than an exception. A non-null entity that has not
        // been inserted yet also yields null, because its id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of the id column in the cursor. A NULL there becomes a null Long
        // rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected Long updateKeyAfterInsert(CalendarPOJO entity, long rowId) {
        // Stores the rowid SQLite generated, so later update, delete and key lookups on this
        // entity find the new row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }


    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for this entity type.
        return true;
    }
    
    @Override
    public CalendarPOJO readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose first column sits at offset. Cursor column offset
        // + k feeds constructor argument k, so with offset 0 the Thidi value comes from column 3,
        // and with offset 5 it comes from column 8. The non-zero case lets the same code read
        // these columns when they do not start a cursor row. Each nullable column is checked with
        // isNull so NULL becomes null, while Title is read directly.
        CalendarPOJO entity = new CalendarPOJO( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GsDt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Thidi
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ThidiValu
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Nakshatram
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Nakshatralu
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Yogam
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // YogaMulu
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AmruthKalam
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Amruthaghadiyalu
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Abhijithghadiyalu
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Abhijithkalam
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Rahukalam
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RahukalamTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Yamagandam
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // YamagandamKalam
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Varjyam
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // VarjyamAmu
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Gulikalam
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Gulikalam_2
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Durmuhurth
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Durmuhurtham
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Month
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Year
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Festivals
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Date
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Masam
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // Paksham
        );
        // The constructor's argument order has to match the column order above. A mismatch would
        // put values into the wrong fields without any error, since every one of them is a String.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CalendarPOJO entity, int offset) {
        // Fills an existing entity in place instead of creating one, so references the caller
        // already holds see the reloaded values. Each value is read from the same offset + ordinal
        // position as in the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setGsDt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThidhi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTidivalu(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNakshatram(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNakshatralu(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYogam(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYogaMulu(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAmruthKalam(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmruthaghadiyalu(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAbhijithghadiyalu(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAbhijithkalam(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRahukalam(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRahukalamTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setYamagandam(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setYamagandakalam(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVarjyam(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVarjyamAmu(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGulikalam(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGulikalam_2(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDurmuhurth(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDurmuhurtham(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMonth(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setYear(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFestivals(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMasam(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Paksham at offset + 28 is the last column read, so the cursor must supply all 29 columns
        // from offset onward.
        entity.setPaksham(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
}
