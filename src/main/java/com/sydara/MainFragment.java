/*
 * Shows a month calendar filled from a bundled SQLite table, lets the user step between months,
 * and opens screens for day details and festivals. onViewCreated wires the views and listeners.
 * getFromSQL then loads the rows for the shown month and year through getDetails into
 * calendarPOJOList, and installs a cell renderer that reads them. The fields month (1 to 12) and
 * year track the shown month and are shared by the month change listener, the festival button and
 * the query, so a month change must update them before getFromSQL runs.
 */
package com.sydara;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.p_v.flexiblecalendar.CalendarPOJO;
import com.p_v.flexiblecalendar.CustomEvent;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainFragment extends Fragment {
    /**
     * Rows for the shown month, rebuilt by every getDetails call; both the date click listener and
     * the list renderer read it.
     */
    List<CalendarPOJO> calendarPOJOList;
    /**
     * month is 1-based, unlike Calendar.MONTH, because it goes straight into the SQL query and the
     * festival intent.
     */
    int month, year;
    FlexibleCalendarView calendarView;
    private AdRequest adRequest;
    /**
     * Items for the renderer used when the month has no rows; that renderer sets cell text only
     * when this holds entries.
     */
    ArrayList<CustomEvent> itemViewableList;
    private FestivalAdapter adapter;
    private Map<Integer, List<CustomEvent>> eventMap;
    private final String DB_NAME = "telgucalendar-db";

    private DataBaseHelper myDbHelper;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the host never calls onCreateOptionsMenu, and the today item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate( R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The today item jumps the calendar back to the current month; other items fall through to
        // the default handling.
        if (id == R.id.menu_today) {
            calendarView.goToCurrentMonth();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        return inflater.inflate(R.layout.fragment_main, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDetails();

        this.adRequest=new AdRequest.Builder().build();

        setAdRequest(this.adRequest);

        final Button btn_festivals=view.findViewById(R.id.btnFestival);
        calendarView = view.findViewById(R.id.calendar_view);
        AdView adView=view.findViewById(R.id.adViewMain);
        // The ad view loads with the same request built above.
        adView.loadAd(this.adRequest);
        calendarView.setMonthViewHorizontalSpacing(10);
        calendarView.setMonthViewVerticalSpacing(10);

        // cal starts at today and is moved by the month change listener; the arrow handlers read
        // its month name for the header.
        final Calendar cal = Calendar.getInstance();
        final String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        year = cal.get(Calendar.YEAR);
        final TextView lblHeaderMonth=view.findViewById(R.id.lblHeaderMonth);
        lblHeaderMonth.setText(month + " " + year);
        // Calendar.MONTH counts from 0, so March (2) becomes 3 to match the table's month column.
        this.month = cal.get(Calendar.MONTH) + 1;
        calendarView.setOnMonthChangeListener(new FlexibleCalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int selectedYear, int selectedMonth, int direction) {
                calendarView.setDisableMonthChange(false);
                // Setting day 1 of the picked month lets getDisplayName give its name.
                // selectedMonth is used here as a 0-based Calendar month and becomes 1 to 12
                // below, e.g. 11 gives December and month 12.
                cal.set(selectedYear, selectedMonth, 1);
                MainFragment.this.month = selectedMonth + 1;
                // A computed 13 is folded back to 1 so the query stays within 1 to 12.
                if (MainFragment.this.month == 13) {
                    MainFragment.this.month = 1;
                }
                lblHeaderMonth.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + selectedYear);
                MainFragment.this.year = selectedYear;
                // Runs after month and year are updated, so the reload reads the newly shown
                // month.
                getFromSQL();
            }
        });
        calendarView.setOnDateClickListener(new FlexibleCalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(int selectedYear, int selectedMonth, int selectedDay) {
                Intent myData=new Intent(getActivity(), DateDataActivity.class);
                // Day 1 reads element 0, so the list must hold one row per day in day order. A day
                // past the list size has no row, and its tap opens nothing.
                if (selectedDay > calendarPOJOList.size()) return;
                myData.putExtra("data",calendarPOJOList.get(selectedDay-1));
                // The row travels as an Intent extra, so CalendarPOJO must be Serializable or
                // Parcelable; 100 is the request code that tags any result.
                startActivityForResult(myData,100);
            }
        });
        // First load for the current month. It must come after calendarView is found, since
        // getFromSQL installs a renderer on it and refreshes it.
        getFromSQL();
        btn_festivals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fActivity = new Intent(getActivity(), FestivalActivity.class);
                // Sends the 1-based month and the year of the month now shown.
                fActivity.putExtra("month", MainFragment.this.month);
                fActivity.putExtra("year", year);
                startActivity(fActivity);
            }
        });
        ImageView left_arrow=view.findViewById(R.id.left_arrow);
        ImageView right_arrow=view.findViewById(R.id.right_arrow);
        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is rebuilt from cal's month name and the calendar's own current year
                // after the move.
                calendarView.moveToPreviousMonth();
                lblHeaderMonth.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())+ " " +calendarView.getCurrentYear());
            }
        });
        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.moveToNextMonth();
                lblHeaderMonth.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())+ " " +calendarView.getCurrentYear());
            }
        });
    }

    private void setAdRequest(AdRequest adRequest){
        this.adRequest=adRequest;
    }

    /**
     * Only the month argument picks the list; index and year play no part.
     */
    public List<CustomEvent>  getEvents(int index, int year, int month) {
        return eventMap.get(month);
    }

    /**
     * Fills calendarPOJOList with one CalendarPOJO per matching row of telugu_calendar, opening
     * and closing the database on each call. A failure in createDataBase is only printed, and
     * openDataBase is still tried.
     */
    public void  getDetails(){
        // A fresh list is made on each call rather than refilling the old one.
        calendarPOJOList=new ArrayList<>();
        final SQLiteDatabase myDB;
        Cursor cr;
        DataBaseHelper helper=new DataBaseHelper(getActivity());
        try {
            helper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        myDB=helper.openDataBase();
        // Only rows whose month and year columns equal the current field values are read.
        cr=myDB.rawQuery("SELECT * FROM telugu_calendar Where month = "+ month + " AND year = "+year,null);
        Log.d("DEBUG_TAG", "Count : "+cr.getCount());
        // moveToFirst fails on an empty result, which leaves the list empty; getFromSQL treats
        // that as the no-rows case.
        if(cr.moveToFirst()){
            do{
                CalendarPOJO cp=new CalendarPOJO();
                // getColumnIndex gives -1 for a name that is not in the result, and getString then
                // throws, so every column name here must exist in the table.
                cp.setGsDt(cr.getString(cr.getColumnIndex("dt")));
                // Title and rutuvu are both set from the rutuvu column.
                cp.setTitle(cr.getString(cr.getColumnIndex("rutuvu")));
                cp.setRuthvu(cr.getString(cr.getColumnIndex("rutuvu")));
                cp.setMasam(cr.getString(cr.getColumnIndex("masam")));
                cp.setPaksham(cr.getString(cr.getColumnIndex("paksham")));
                cp.setPanchangam(cr.getString(cr.getColumnIndex("panchangam")));
                cp.setNakshatralu(cr.getString(cr.getColumnIndex("nakshatralu")));
                cp.setNakshatram(cr.getString(cr.getColumnIndex("nakshatram")));
                cp.setYogam(cr.getString(cr.getColumnIndex("yogam")));
                cp.setYogaMulu(cr.getString(cr.getColumnIndex("yogamulu")));
                cp.setThidhi(cr.getString(cr.getColumnIndex("thidi")));
                cp.setKaranam(cr.getString(cr.getColumnIndex("karanam")));
                cp.setGoodTime(cr.getString(cr.getColumnIndex("goodtime")));
                cp.setAmruthKalam(cr.getString(cr.getColumnIndex("amruthakalam")));
                cp.setAmruthaghadiyalu(cr.getString(cr.getColumnIndex("amruthaghadiyalu")));
                cp.setAbhijithghadiyalu(cr.getString(cr.getColumnIndex("abhijithfhadiyalu")));
                cp.setAbhijithkalam(cr.getString(cr.getColumnIndex("abhijithkalam")));
                cp.setBadtime(cr.getString(cr.getColumnIndex("badtime")));
                cp.setRahukalam(cr.getString(cr.getColumnIndex("rahu")));
                cp.setRahukalamTime(cr.getString(cr.getColumnIndex("rahukalam")));
                cp.setYamagandam(cr.getString(cr.getColumnIndex("yamagandam")));
                cp.setYamagandakalam(cr.getString(cr.getColumnIndex("yamagandakalam")));
                cp.setVarjyam(cr.getString(cr.getColumnIndex("varjyam")));
                cp.setVarjyamAmu(cr.getString(cr.getColumnIndex("varjyamu")));
                cp.setGulikalam(cr.getString(cr.getColumnIndex("gulika")));
                cp.setGulikalam_2(cr.getString(cr.getColumnIndex("gulikakalam")));
                cp.setDurmuhurth(cr.getString(cr.getColumnIndex("durmuhurth")));
                cp.setDurmuhurtham(cr.getString(cr.getColumnIndex("durmuhurtham")));
                cp.setTidivalu(cr.getString(cr.getColumnIndex("tidulu")));
                cp.setNotification(cr.getString(cr.getColumnIndex("notification")));
                calendarPOJOList.add(cp);
            }while (cr.moveToNext());
        }
        // The cursor is closed before the helper, so no cursor stays open on a closed database.
        cr.close();
        helper.close();
    }


    /**
     * Reloads the rows for month and year, then picks a renderer: any rows give the list renderer,
     * none give the item renderer. refresh then redraws the cells with it.
     */
    public void getFromSQL(){
        getDetails();
        if (calendarPOJOList.size()>0)
            calendarViewWhenNoInternet(calendarPOJOList);
        else
            calendarViewWhenInternet();
        // A new renderer is set on every load because the list renderer captures the list passed
        // in, and getDetails replaces that list instead of refilling it.
        calendarView.refresh();
    }
    /**
     * Renderer used when the month has rows; it styles each day cell and hands every cell the
     * whole month list.
     */
    private void calendarViewWhenNoInternet(final List<CalendarPOJO> calendarPOJOList){
        calendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            @Override
            public BaseCellView getCellView(int position, View cellView, ViewGroup parent, int cellType) {
                BaseCellView cell = (BaseCellView) cellView;
                // A recycled cell is reused; only a null cellView inflates a new custom_cell.
                if (cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    cell = (BaseCellView) inflater.inflate(R.layout.custom_cell, null);
                }
               // Today's cell gets red text at size 15; every other type gets black at 13.
               if (cellType == BaseCellView.TODAY) {
                    cell.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    cell.setTextSize(15);
                } else {
                    cell.setTextColor(getResources().getColor(android.R.color.black));
                    cell.setTextSize(13);
                }
                // The cast holds because getDetails always builds an ArrayList.
                cell.setTextForTheView((ArrayList<CalendarPOJO>) calendarPOJOList);
                return cell;
            }

            @Override
            public BaseCellView getWeekdayCellView(int position, View cellView, ViewGroup parent) {
                // Weekday header cells use the same layout, with no text or style set here.
                BaseCellView cell = (BaseCellView) cellView;
                if(cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    cell = (BaseCellView) inflater.inflate(R.layout.custom_cell, null);
                }
                return cell;
            }

            @Override
            public String getDayOfWeekDisplayValue(int day, String defaultValue) {
                // Returns null for every weekday instead of defaultValue.
                return null;
            }
        });
    }

    /**
     * Renderer used when the month has no rows. It styles cells like the list renderer but takes
     * its text only from itemViewableList.
     */
    private void calendarViewWhenInternet(){
        calendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            @Override
            public BaseCellView getCellView(int position, View cellView, ViewGroup parent, int cellType) {
                BaseCellView cell = (BaseCellView) cellView;
                if (cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    cell = (BaseCellView) inflater.inflate(R.layout.custom_cell, null);
                }
                if (cellType == BaseCellView.TODAY) {
                    cell.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    cell.setTextSize(15);
                } else {
                    cell.setTextColor(getResources().getColor(android.R.color.black));
                    cell.setTextSize(13);
                }
                // Text is set only when the list has entries and position falls inside it; e.g.
                // with 5 items, cells at position 5 and later keep the style but get no text.
                if (itemViewableList != null && itemViewableList.size() > 0 && position<itemViewableList.size())
                    cell.setTextForTheViewWithInternet(itemViewableList);
                return cell;
            }

            @Override
            public BaseCellView getWeekdayCellView(int position, View cellView, ViewGroup parent) {
                BaseCellView cell = (BaseCellView) cellView;
                if(cellView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    cell = (BaseCellView) inflater.inflate(R.layout.custom_cell, null);
                }
                return cell;
            }

            @Override
            public String getDayOfWeekDisplayValue(int day, String defaultValue) {
                return null;
            }
        });
    }

}
