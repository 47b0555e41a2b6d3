package com.sydara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    private CalendarNavigationActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
        // setup() takes the activity through create, start and resume, so its menu is laid out and
        // can be tapped.
        home = Robolectric.buildActivity(CalendarNavigationActivity.class).setup().get();
    }

    /** Taps home row as a user would and starts the screen it asks for. */
    private <T extends Activity> T openRow(int row, Class<T> screen) {
        RecyclerView menu = home.findViewById(R.id.recylerView);
        // getChildAt counts laid-out children, so row must be one the menu shows. The click makes
        // the activity start a screen, which Robolectric records instead of launching.
        menu.getChildAt(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private HoroscopeDetailActivity submitBirthDetails(String name) {
        TelguHoroscopeActivity form = openRow(2, TelguHoroscopeActivity.class);
        type(form, R.id.edtName, name);
        ((DatePicker) form.findViewById(R.id.dpBirthDate)).updateDate(1990, 4, 15);
        type(form, R.id.edtHour, "10");
        type(form, R.id.edtMinute, "30");
        type(form, R.id.edtCity, "Hyderabad");
        type(form, R.id.edtLatitude, "17.385");
        type(form, R.id.edtLongitude, "78.4867");
        form.findViewById(R.id.btnHoroscopeSubmit).performClick();
        // The submit tap only records an intent. Building the details screen from that intent
        // hands the form's values along.
        Intent details = shadowOf(form).getNextStartedActivity();
        return Robolectric.buildActivity(HoroscopeDetailActivity.class, details).setup().get();
    }

    private static String section(HoroscopeDetailActivity screen, int tile) {
        GridView tiles = screen.findViewById(R.id.grdView);
        // performItemClick needs the tile's view, so it is taken from the adapter. Position and id
        // are both the tile index.
        tiles.performItemClick(tiles.getAdapter().getView(tile, null, tiles), tile, tile);
        // Runs the posted work, so the fragment transaction the tap started is committed before
        // the frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.frameHoroscope);
        assertTrue(shown instanceof LoadHoroscopeDataFragment);
        return ((TextView) shown.getView().findViewById(R.id.lblHoroscopeData)).getText().toString();
    }

    @Test
    public void jatakamPostsTheBirthDetailsAndShowsEachSection() throws Exception {
        HoroscopeDetailActivity screen = submitBirthDetails("Ravi");
        GridView tiles = screen.findViewById(R.id.grdView);
        // The tiles show only after the answer comes back on another thread, so the test polls
        // instead of reading at once. With 17 tiles the indexes run from 0 to 16.
        TestSupport.waitFor("the 17 tiles", () -> tiles.getVisibility() == View.VISIBLE);
        assertEquals(17, tiles.getAdapter().getCount());

        assertEquals("Ravi (male), 15-05-1990 10:30, Hyderabad (17.385, 78.4867)", section(screen, 0));
        // Takes the first section off the back stack before the last tile, index 16, is opened.
        screen.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(section(screen, 16).startsWith("dashapred - Ravi: "));
    }

    /** The screen closes its progress dialog, keeps the tiles hidden and shows the toast. */
    private void assertFailureShown(String name, String toast) throws InterruptedException {
        HoroscopeDetailActivity screen = submitBirthDetails(name);
        // This is read right after submit, so the latest dialog is the progress dialog that the
        // submit opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor("the progress dialog to close", () -> !progress.isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.grdView).getVisibility());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jatakamErrorStatusMissingSectionOrFailureKeepsTheTilesHidden() throws Exception {
        assertFailureShown("", "No Data Found");

        // A success status whose response carries only birthdetails, so the sections the screen
        // needs are missing.
        String base = TestSupport.serve(200, "{\"status\":\"success\",\"response\":{\"birthdetails\":\"Ravi\"}}");
        Commons.HOROSCOPE_URL = base.substring(0, base.length() - 1);
        assertFailureShown("Ravi", "No Data Found");

        // A 500 with an empty body is a failed request, so it gets the connect toast rather than
        // the no-data one.
        base = TestSupport.serve(500, "");
        Commons.HOROSCOPE_URL = base.substring(0, base.length() - 1);
        assertFailureShown("Ravi", "Oops could not connect to server");
    }

    /** Taps a sign of the grid and waits for the message of the fragment it opens. */
    private Fragment tapSign(AppCompatActivity grid, int position) throws InterruptedException {
        RecyclerView signs = grid.findViewById(R.id.gridView);
        assertEquals(12, signs.getAdapter().getItemCount());
        // Scrolling and then idling lays out the holder first. findViewHolderForAdapterPosition
        // gives null for a position that is not laid out.
        signs.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        signs.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sign = grid.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        TextView message = sign.getView().findViewById(R.id.lblZodiacDescription);
        // The message is filled in after an answer from another thread, so the helper waits until
        // it is not empty.
        TestSupport.waitFor("the message", () -> message.getText().length() > 0);
        return sign;
    }

    private static String message(Fragment sign) {
        return ((TextView) sign.getView().findViewById(R.id.lblZodiacDescription)).getText().toString();
    }

    @Test
    public void dailySignShowsItsMessageOrTheOfflineToast() throws Exception {
        HoroscopeActivity grid = openRow(3, HoroscopeActivity.class);
        // texts lists the visible labels in layout order, so index 2 is the third sign.
        assertEquals("మిథునం", TestSupport.texts(grid.findViewById(R.id.gridView)).get(2));

        Fragment sign = tapSign(grid, 2);
        assertTrue(sign instanceof HoroscopeFragment && !(sign instanceof YearlyHoroscopeFragment));
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals("Today Date:\n" + today, ((TextView) sign.getView().findViewById(R.id.lblTodayDate)).getText().toString());
        // Position 2 is numbered 3 in the message, so the numbering is 1-based. The message is
        // also passed as the assertion text, so a failure shows it.
        assertTrue(message(sign), message(sign).startsWith("రాశి 3, " + today + ": "));

        grid.getSupportFragmentManager().popBackStackImmediate();
        ConnectivityManager connectivity = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. Tapping the first sign then shows
        // the no-internet toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView signs = grid.findViewById(R.id.gridView);
        signs.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grid.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yearlySignShowsItsYearlyMessage() throws Exception {
        // Row 4 opens the same HoroscopeActivity class as row 3, yet its signs open the yearly
        // fragment.
        HoroscopeActivity grid = openRow(4, HoroscopeActivity.class);
        Fragment sign = tapSign(grid, 11);
        assertTrue(sign instanceof YearlyHoroscopeFragment);
        // The last sign, position 11, is numbered 12 and followed by the current year.
        assertTrue(message(sign), message(sign).startsWith("రాశి 12, " + Calendar.getInstance().get(Calendar.YEAR) + ": "));
    }
}
