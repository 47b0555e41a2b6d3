/*
 * Robolectric tests of the city-based calendar and the city search. They open GeoCalendarActivity
 * from the second home menu row, wait for its country list, submit cities and dates, and read the
 * panchang shown by the resulting DateDataActivity. TestSupport.useServer is called before each
 * test; some tests also change the shared static StandInServer.COUNTRIES list, Commons.BASE_URL
 * and APIClientBase's cached client, and put them back in finally blocks so other tests see the
 * usual values.
 */
package com.sydara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.model.Country;
import com.sydara.network.APIClientBase;
import com.sydara.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeoCalendarTest {

    private CalendarNavigationActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
        home = Robolectric.buildActivity(CalendarNavigationActivity.class).setup().get();
    }

    /** Opens home row 1 as a user would and waits for the country list. */
    private GeoCalendarActivity openGeoCalendar() throws InterruptedException {
        RecyclerView menu = home.findViewById(R.id.recylerView);
        menu.getChildAt(1).performClick();
        // Row 1 only starts an intent, which Robolectric does not launch, so the test builds
        // GeoCalendarActivity from that intent itself.
        Intent intent = shadowOf(home).getNextStartedActivity();
        GeoCalendarActivity geo = Robolectric.buildActivity(GeoCalendarActivity.class, intent).setup().get();
        Spinner countries = geo.findViewById(R.id.spinner_country);
        // The country list arrives asynchronously, so the test polls until the spinner has an
        // adapter.
        TestSupport.waitFor("the country list", () -> countries.getAdapter() != null);
        return geo;
    }

    private Activity submit(GeoCalendarActivity geo, String city) throws InterruptedException {
        ((EditText) geo.findViewById(R.id.autoCityname)).setText(city);
        geo.findViewById(R.id.btnGeoSubmit).performClick();
        List<Intent> started = new ArrayList<>();
        // The predicate both checks and records: started.add returns true, so the first started
        // intent ends the wait and is kept for building DateDataActivity.
        TestSupport.waitFor("the panchang", () -> {
            Intent next = shadowOf(geo).getNextStartedActivity();
            return next != null && started.add(next);
        });
        return Robolectric.buildActivity(DateDataActivity.class, started.get(0)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void postsCityAndPickedDateAndShowsTheReply() throws Exception {
        GeoCalendarActivity geo = openGeoCalendar();
        Spinner countries = geo.findViewById(R.id.spinner_country);
        // IN is the preselected country, and today's date in dd-MM-yyyy is shown until a date is
        // picked.
        assertEquals("IN", ((Country) countries.getSelectedItem()).getAlpha2Code());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(geo, R.id.lblCurrentDate));

        geo.findViewById(R.id.btnChooseDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 0 is January; the label then reads 14-01-2022.
        picker.updateDate(2022, 0, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking OK queues the date callback; idling the looper runs it before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("14-01-2022", text(geo, R.id.lblCurrentDate));

        // 14 January 2022 is a Friday: Rahu kalam is the day's fourth eighth, at the city's time.
        Activity hyderabad = submit(geo, "Hyderabad");
        assertEquals("10:46 - 12:16", text(hyderabad, R.id.lblRahukalamTime));
        assertEquals("2022 సంవత్సరం", text(hyderabad, R.id.lblTitle));
        assertEquals("పుష్యం మాసం", text(hyderabad, R.id.lblMasam));
        assertEquals("రాహు కాలం", text(hyderabad, R.id.lblRahukalam));
        // The same date at Visakhapatnam gives 10:27 instead of 10:46, 19 minutes apart, showing
        // that the times depend on the city sent.
        Activity visakhapatnam = submit(geo, "Visakhapatnam");
        assertEquals("10:27 - 11:57", text(visakhapatnam, R.id.lblRahukalamTime));
    }

    @Test
    public void emptyCityOfflineAndEmptyCountryListOnlyTellTheUser() throws Exception {
        GeoCalendarActivity geo = openGeoCalendar();
        // With the city field still empty, submit only shows a toast and starts nothing.
        geo.findViewById(R.id.btnGeoSubmit).performClick();
        assertEquals("Choose city", ShadowToast.getTextOfLatestToast());

        ((EditText) geo.findViewById(R.id.autoCityname)).setText("Hyderabad");
        ConnectivityManager connectivity = (ConnectivityManager) geo.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is what NetworkCheck treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        geo.findViewById(R.id.btnGeoSubmit).performClick();
        assertEquals(geo.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(geo).getNextStartedActivity());

        // The list is copied before clearing so the finally block can restore it; COUNTRIES is
        // static and shared with the other tests.
        List<String[]> countries = new ArrayList<>(StandInServer.COUNTRIES);
        StandInServer.COUNTRIES.clear();
        try {
            // Built while still offline: the activity only shows the no-internet toast and never
            // sets a spinner adapter.
            GeoCalendarActivity offline = Robolectric.buildActivity(GeoCalendarActivity.class).setup().get();
            assertEquals(geo.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
            assertNull(((Spinner) offline.findViewById(R.id.spinner_country)).getAdapter());

            shadowOf(connectivity).setActiveNetworkInfo(online);
            GeoCalendarActivity empty = Robolectric.buildActivity(GeoCalendarActivity.class).setup().get();
            // Back online with an empty country list, the reply comes later, so the test waits for
            // its toast; the spinner still gets no adapter.
            TestSupport.waitFor("the empty list's toast", () -> "Country list is empty".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(((Spinner) empty.findViewById(R.id.spinner_country)).getAdapter());
        } finally {
            StandInServer.COUNTRIES.addAll(countries);
        }
    }

    @Test
    public void searchedCityComesBackIntoTheCityField() throws Exception {
        GeoCalendarActivity geo = openGeoCalendar();
        // Tapping the city field opens SearchCityActivity with the selected country's code under
        // the key held in the country_code string.
        geo.findViewById(R.id.autoCityname).performClick();
        Intent search = shadowOf(geo).getNextStartedActivity();
        assertEquals("IN", search.getStringExtra(geo.getString(R.string.country_code)));

        SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class, search).setup().get();
        ((EditText) screen.findViewById(R.id.edt_search)).setText("Hyd");
        RecyclerView cities = screen.findViewById(R.id.city_recyclerview);
        TestSupport.waitFor("the matching cities", () -> cities.getAdapter().getItemCount() > 0);
        assertEquals(1, cities.getAdapter().getItemCount());
        assertEquals("Hyderabad, Telangana", text(screen, R.id.txt_item));
        // Tapping the row finishes the search screen with a result; receiveResult hands it to the
        // geo screen, which fills the field with the city name, not the row's display text.
        screen.findViewById(R.id.parent).performClick();

        assertTrue(screen.isFinishing());
        shadowOf(geo).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Hyderabad", text(geo, R.id.autoCityname));
    }

    private static void search(SearchCityActivity screen, String typed, int found) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.edt_search)).setText(typed);
        RecyclerView cities = screen.findViewById(R.id.city_recyclerview);
        // Waits for an exact count, so a list left over from the previous query keeps the wait
        // going until the new reply replaces it.
        TestSupport.waitFor(found + " cities for '" + typed + "'", () -> cities.getAdapter().getItemCount() == found);
    }

    @Test
    public void searchGoesOnAfterAClearedFieldAndAFailedRequest() throws Exception {
        Intent intent = new Intent(home, SearchCityActivity.class).putExtra(home.getString(R.string.country_code), "IN");
        SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        search(screen, "Hyd", 1);
        // Clearing the field must empty the list, and typing the same text again must search
        // again.
        search(screen, "", 0);
        search(screen, "Hyd", 1);

        // The test clears APIClientBase's static retrofit field each time it changes
        // Commons.BASE_URL, so that no client built for the old address is reused.
        Field client = APIClientBase.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        String base = Commons.BASE_URL;
        try {
            client.set(null, null);
            // The base URL now points at the address from TestSupport.serve(500, ""), so the
            // search request fails and the list must stay empty.
            Commons.BASE_URL = TestSupport.serve(500, "");
            search(screen, "Vij", 0);
            client.set(null, null);
            Commons.BASE_URL = base;
            // After the failed request, a longer query against the restored address must still
            // find one city, so one failure does not stop later searches.
            search(screen, "Vija", 1);
            assertEquals("Vijayawada, Andhra Pradesh", text(screen, R.id.txt_item));
        } finally {
            // Cleared again even when an assertion fails, so no later test reuses a client made
            // inside this block.
            client.set(null, null);
        }
    }
}
