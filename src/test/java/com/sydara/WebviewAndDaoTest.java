/*
 * Checks two things. WebviewActivity must load the URL passed in its url extra, and the greenDAO
 * classes must agree with the CALENDAR_POJO table that DevOpenHelper creates. The DAO test writes
 * a row by raw SQL in which each value names its column, so every getter can be checked against a
 * known column index. It then runs an upgrade to show that the table comes back empty.
 */
package com.sydara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.p_v.flexiblecalendar.CalendarPOJO;
import com.sydara.greendao.db.CalendarPOJODao;
import com.sydara.greendao.db.DaoMaster;
import com.sydara.greendao.db.DaoSession;
import com.sydara.server.StandInServer;

import de.greenrobot.dao.database.StandardDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewAndDaoTest {

    @Test
    public void webviewShowsThePageNamedByItsUrlExtra() throws Exception {
        String url = StandInServer.start() + "telugu_daily_panchagam_web.php";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("url", url);
        WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The WebView is read as the first child of android.R.id.content, which holds the
        // activity's content view.
        WebView page = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records each load, so no page has to be fetched for this check.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void devOpenHelperCreatesTheTableAndTheDaoReadsItsRows() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "calendar-test-db");
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor columns = db.rawQuery("SELECT * FROM CALENDAR_POJO", null);
        // 29 columns: the id plus 28 values.
        assertEquals(29, columns.getColumnCount());
        columns.close();

        StringBuilder values = new StringBuilder("'title'");
        // Builds 'title', 'v2' up to 'v28', so each column i from 2 on holds vi. With the id 7 in
        // front, that gives 29 values, one per column.
        for (int i = 2; i < 29; i++) {
            values.append(", 'v").append(i).append("'");
        }
        db.execSQL("INSERT INTO CALENDAR_POJO VALUES (7, " + values + ")");
        DaoSession session = new DaoMaster(new StandardDatabase(db)).newSession();
        CalendarPOJODao dao = session.getCalendarPOJODao();
        assertNotNull(dao);
        Cursor row = db.rawQuery("SELECT * FROM CALENDAR_POJO", null);
        row.moveToFirst();
        // readEntity with offset 0 maps columns from index 0. getThidi giving v3 therefore shows
        // that thidi is column 3, and each later check reads the same way.
        CalendarPOJO day = dao.readEntity(row, 0);
        row.close();

        assertEquals(Long.valueOf(7), day.getId());
        assertEquals("title", day.getTitle());
        assertEquals("v3", day.getThidi());
        assertEquals("v4", day.getThidiValu());
        assertEquals("v16", day.getYamagandamKalam());
        assertEquals("v23", day.getMonth());
        assertEquals("v28", day.getPaksham());

        // An upgrade drops the table and makes it anew, empty.
        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);
        // A count of 0 means the recreated table holds no rows.
        assertEquals(0, db.rawQuery("SELECT * FROM CALENDAR_POJO", null).getCount());
        helper.close();
    }
}
