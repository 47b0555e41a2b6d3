/*
 * Robolectric tests that drive the calendar through its UI: each test starts
 * CalendarNavigationActivity, taps the first home menu row and then checks the month grid, the day
 * detail screen, the festival list or the copying of the bundled table. The setup leaves the
 * calendar on today's month, and the helpers step back one month at a time to January 2022, whose
 * days have rows; February 2022 is the month with none.
 */
package com.sydara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.p_v.flexiblecalendar.view.BaseCellView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private CalendarNavigationActivity activity;
    private Fragment home;

    @Before
    public void openCalendarFromHomeRowZero() {
        // setup() runs the activity through create, start, resume and visible, so HomeFragment's
        // menu is laid out before the click.
        activity = Robolectric.buildActivity(CalendarNavigationActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.recylerView);
        menu.getChildAt(0).performClick();
        // Idling the main looper runs the fragment transaction queued by the click before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // CalendarNavigationActivity marks HomeFragment as the primary navigation fragment, which
        // is how the test finds it without an id.
        home = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.lblHeaderMonth)).getText().toString();
    }

    /** Moves back month by month, as a user would, to a month before today's. */
    private void showMonth(String monthAndYear) {
        // 600 steps cap the walk at fifty years back, so a header that never matches fails at the
        // assertion instead of looping forever.
        for (int i = 0; i < 600 && !header().equals(monthAndYear); i++) {
            activity.findViewById(R.id.left_arrow).performClick();
        }
        assertEquals(monthAndYear, header());
    }

    private List<BaseCellView> dayCells() {
        List<BaseCellView> cells = new ArrayList<>();
        collect(activity.findViewById(R.id.calendar_view), cells);
        // Drops the first seven cells found so the rest line up with days: index 0 is the 1st and
        // index 16 the 17th.
        return cells.subList(7, cells.size());
    }

    /**
     * Depth-first walk that stops at each BaseCellView, so views nested inside a cell are never
     * counted twice.
     */
    private static void collect(View view, List<BaseCellView> cells) {
        if (view instanceof BaseCellView) {
            cells.add((BaseCellView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    @Test
    public void monthViewShowsEachDaysRowAndFallsBackToPlainCells() {
        // Today's month in the header's "MMMM yyyy" form, so this assertion depends on the real
        // current date.
        String thisMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date());
        assertEquals(thisMonth, header());

        showMonth("January 2022");
        List<BaseCellView> january = dayCells();
        assertEquals(31, january.size());
        assertEquals("1\nచతుర్దశి", january.get(0).getText().toString());
        assertEquals("17\nపౌర్ణమి", january.get(16).getText().toString());

        // February 2022 has no rows: plain day numbers.
        activity.findViewById(R.id.right_arrow).performClick();
        assertEquals("February 2022", header());
        List<BaseCellView> february = dayCells();
        assertEquals(28, february.size());
        assertEquals("1", february.get(0).getText().toString());
        february.get(0).performClick();
        // A day with no row starts no activity when tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // clickMenuItem returns true only when the options menu handled the item; menu_today must
        // bring the grid back to the current month.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_today));
        assertEquals(thisMonth, header());

        // Back leaves the calendar for the menu.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar fragment is gone from HomeFragment's container while the activity stays
        // open, since HomeFragment's child back stack is popped first.
        assertNull(home.getChildFragmentManager().findFragmentById(R.id.container));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappedDayOpensItsDetails() {
        showMonth("January 2022");
        // Index 13 is 14 January, because the cell list starts at the 1st.
        dayCells().get(13).performClick();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DateDataActivity.class.getName(), details.getComponent().getClassName());
        // The started intent is replayed into a real DateDataActivity so the day is read back on
        // the receiving side.
        DateDataActivity screen = Robolectric.buildActivity(DateDataActivity.class, details).setup().get();
        assertEquals("ద్వాదశి", ((TextView) screen.findViewById(R.id.lblThidi)).getText().toString());
        assertEquals("ద్వాదశి 14-01 19:32 వరకు", ((TextView) screen.findViewById(R.id.lblThidiValu)).getText().toString());
        assertEquals("రోహిణి 20:58 వరకు", ((TextView) screen.findViewById(R.id.lblNakshatralu)).getText().toString());
        assertEquals("10:30 - 12:00", ((TextView) screen.findViewById(R.id.lblRahukalamTime)).getText().toString());
        assertEquals("పుష్య మాసం", ((TextView) screen.findViewById(R.id.lblMasam)).getText().toString());
    }

    @Test
    public void festivalsListsTheFestivalDaysOfTheShownMonth() {
        showMonth("January 2022");
        activity.findViewById(R.id.btnFestival).performClick();

        Intent festivals = shadowOf(activity).getNextStartedActivity();
        // The month extra is 1-based: January is 1.
        assertEquals(1, festivals.getIntExtra("month", 0));
        assertEquals(2022, festivals.getIntExtra("year", 0));
        FestivalActivity screen = Robolectric.buildActivity(FestivalActivity.class, festivals).setup().get();
        ListView list = screen.findViewById(R.id.lstFestivalDate);
        List<String> shown = new ArrayList<>();
        // Starts at row 1, so row 0 is never inspected; rows whose lblText is hidden are left out
        // of shown.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(R.id.lblText);
            if (text.getVisibility() == View.VISIBLE) {
                shown.add(text.getText().toString());
            }
        }
        // 32 adapter rows for January, of which only five carry visible text; the third of those
        // is 14 January's festival.
        assertEquals(32, list.getAdapter().getCount());
        assertEquals(5, shown.size());
        assertEquals("14-01-2022 శుక్రవారం , మకర సంక్రాంతి", shown.get(2));
    }

    @Test
    public void tableIsCopiedOnlyWhenNotThereYet() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(activity);
        helper.createDataBase();
        // Opened read-write directly because openDataBase opens read-only and could not delete the
        // row.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("telugu_calendar.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DELETE FROM telugu_calendar WHERE date = ?", new Object[]{"01-01-2022"});
        db.close();

        // The second call must find the existing file and skip the copy; copying again would bring
        // the deleted row back and the count would not be 30.
        helper.createDataBase();
        assertEquals(30, helper.openDataBase().rawQuery("SELECT * FROM telugu_calendar", null).getCount());
        helper.close();
    }
}
