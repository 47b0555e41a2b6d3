/*
 * Lists the festivals of one month. onCreate reads month and year from the intent, defaulting to 1
 * and 2020. It adds a header row, then getFromSQL reads that month's rows from the telugu_calendar
 * table through DataBaseHelper into calendarPOJOList, one CalendarPOJO per row. The finished list
 * is handed to FestivalAdapter, which shows only days that have festivals. getFromSQL must run
 * after month and year are set and before the adapter is built.
 */
package com.sydara;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.p_v.flexiblecalendar.CalendarPOJO;
import com.sydara.greendao.db.CalendarPOJODao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FestivalActivity extends AppCompatActivity {
    int month;
    int year;


    /**
     * Replaced with a new list on every getFromSQL call; the adapter holds a reference to this
     * same list.
     */
    List<CalendarPOJO> calendarPOJOList;

    private final String DB_NAME = "telgucalendar-db";

    // database
    private CalendarPOJODao telguCalendar_dao;

    /**
     * Runs on the calling thread and blocks until every matching row has been read.
     */
    public void getFromSQL(){
        calendarPOJOList=new ArrayList<>();

        DataBaseHelper myDbHelper = new DataBaseHelper(FestivalActivity.this);


        try {
            // An IOException here is only printed, and the query below still runs against whatever
            // openDataBase returns.
            myDbHelper.createDataBase();

        } catch (IOException ioe) {
            ioe.printStackTrace();

        }

        // Both values are ints, so the WHERE clause compares the month and year columns with plain
        // numbers, for example "month = 3 AND year = 2020".
        Cursor cursor = myDbHelper.openDataBase().rawQuery("SELECT * FROM telugu_calendar Where month = " + month +" AND year = "+year, null);


        // An empty result skips the loop and leaves the list empty, so the screen shows only the
        // header.
        if (cursor.moveToFirst()) {
            do {
                CalendarPOJO c = new CalendarPOJO();

                c.setGsDt(cursor.getString(cursor.getColumnIndex("dt")));
                // Title and ruthvu are both taken from the rutuvu column.
                c.setTitle(cursor.getString(cursor.getColumnIndex("rutuvu")));
                c.setRuthvu(cursor.getString(cursor.getColumnIndex("rutuvu")));
                c.setMasam(cursor.getString(cursor.getColumnIndex("masam")));
                c.setPaksham(cursor.getString(cursor.getColumnIndex("paksham")));
                c.setPanchangam(cursor.getString(cursor.getColumnIndex("panchangam")));
                c.setNakshatralu(cursor.getString(cursor.getColumnIndex("nakshatralu")));
                c.setNakshatram(cursor.getString(cursor.getColumnIndex("nakshatram")));
                c.setYogam(cursor.getString(cursor.getColumnIndex("yogam")));
                c.setYogaMulu(cursor.getString(cursor.getColumnIndex("yogamulu")));
                c.setThidhi(cursor.getString(cursor.getColumnIndex("thidi")));
                c.setKaranam(cursor.getString(cursor.getColumnIndex("karanam")));
                c.setGoodTime(cursor.getString(cursor.getColumnIndex("goodtime")));
                c.setAmruthKalam(cursor.getString(cursor.getColumnIndex("amruthakalam")));
                c.setAmruthaghadiyalu(cursor.getString(cursor.getColumnIndex("amruthaghadiyalu")));
                // The column name is used exactly as spelled in the table; getColumnIndex returns
                // -1 if a name does not match.
                c.setAbhijithghadiyalu(cursor.getString(cursor.getColumnIndex("abhijithfhadiyalu")));
                c.setAbhijithkalam(cursor.getString(cursor.getColumnIndex("abhijithkalam")));
                c.setBadtime(cursor.getString(cursor.getColumnIndex("badtime")));
                c.setRahukalam(cursor.getString(cursor.getColumnIndex("rahu")));
                c.setRahukalamTime(cursor.getString(cursor.getColumnIndex("rahukalam")));
                c.setYamagandam(cursor.getString(cursor.getColumnIndex("yamagandam")));
                c.setYamagandakalam(cursor.getString(cursor.getColumnIndex("yamagandakalam")));
                c.setVarjyam(cursor.getString(cursor.getColumnIndex("varjyam")));
                c.setVarjyamAmu(cursor.getString(cursor.getColumnIndex("varjyamu")));
                c.setGulikalam(cursor.getString(cursor.getColumnIndex("gulika")));
                c.setGulikalam_2(cursor.getString(cursor.getColumnIndex("gulikakalam")));
                c.setDurmuhurth(cursor.getString(cursor.getColumnIndex("durmuhurth")));
                c.setDurmuhurtham(cursor.getString(cursor.getColumnIndex("durmuhurtham")));
                c.setTidivalu(cursor.getString(cursor.getColumnIndex("tidulu")));
                c.setFestivals(cursor.getString(cursor.getColumnIndex("festivals")));
                // Joins the date and week columns with a single space, which FestivalAdapter later
                // shows before the festival text.
                c.setDate(cursor.getString(cursor.getColumnIndex("date"))+" "+cursor.getString(cursor.getColumnIndex("week")));

                calendarPOJOList.add(c);

            } while (cursor.moveToNext());

        }
        // Only the cursor is closed here; the database object from openDataBase is left as it is.
        cursor.close();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        month = getIntent().getIntExtra("month", 1);
        year = getIntent().getIntExtra("year",2020);

        ListView lstFestivalDate = findViewById(R.id.lstFestivalDate);

        // The header is passed with isSelectable false and is added before setAdapter, as older
        // platform versions require. From now on, ListView positions are one greater than adapter
        // positions.
        lstFestivalDate.addHeaderView(getLayoutInflater().inflate(R.layout.view_header, lstFestivalDate, false),
                null, false);


        AdView mAdView = findViewById(R.id.adViewFestival);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // This must come before the adapter is created, because it assigns the list the adapter
        // wraps.
        getFromSQL();

        FestivalAdapter mFestivalAdapter = new FestivalAdapter(this, calendarPOJOList);
        lstFestivalDate.setAdapter(mFestivalAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }
}
