/*
 * Builds a birth-chart screen from birth data that arrives as intent extras. The data is posted as
 * form fields to the horoscope service, and the reply's seventeen text sections are kept in a list
 * whose order matches the seventeen image tiles of a grid. Tapping a tile opens
 * LoadHoroscopeDataFragment with the section at the same index, placed in R.id.frameHoroscope and
 * added to the back stack. A progress dialog is shown before the request and cancelled in both the
 * success and the error callback. The list is filled only inside the success callback, so tile
 * taps depend on that callback having run.
 */
package com.sydara;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeDetailActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private String name;
    private String sex;
    private int year;
    private int month;
    private int day;
    private String hour;
    private String min;
    private String city;
    private double lat;
    private double lon;
    private char kundali;
    /**
     * Holds the parsed sections. Each setter call overwrites the previous value, and if parsing
     * stops partway it holds a mix of new and earlier values.
     */
    HoroscopePOJO pojo = new HoroscopePOJO();
    private ProgressDialog progressDialog;
    private GridView gridView;
    /**
     * Section texts in tile order: index i is shown for grid tile i, so this list and grdData must
     * keep the same length and order.
     */
    private ArrayList<String> panchanArray;
    /**
     * Seventeen drawables, one per section; a tile's position in this array is the index used into
     * panchanArray.
     */
    int[] grdData = {
            R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six,
            R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten, R.drawable.eleven, R.drawable.twelve,
            R.drawable.thirteen, R.drawable.fourteen, R.drawable.fifteen, R.drawable.sixteen, R.drawable.seventeen
    };

    /**
     * Every field is sent as a string body parameter, so numbers use Java's default conversion:
     * lat 6.3 becomes "6.3", lon 30 becomes "30.0", and kundali 'N' becomes "N".
     */
    private void apiRequest(String baseUrl) {
        Rx2AndroidNetworking.post(baseUrl + "/horoscope/script.php")
                .addBodyParameter("name", name)
                .addBodyParameter("sex", sex)
                .addBodyParameter("year", year + "")
                .addBodyParameter("month", month + "")
                .addBodyParameter("day", day + "")
                .addBodyParameter("hour", hour)
                .addBodyParameter("minute", min)
                .addBodyParameter("city", city)
                .addBodyParameter("lat", lat + "")
                .addBodyParameter("long", lon + "")
                .addBodyParameter("kundali", kundali + "")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("DEBUG_TAG", "onResponse : " + response.toString());
                        // A dialog whose activity is gone has lost its window and cannot be
                        // dismissed.
                        if (!isDestroyed()) progressDialog.cancel();
                        try {
                            // Any status other than exactly "error" is treated as success. A
                            // missing "status" key throws JSONException and ends in the toast
                            // below.
                            if (!response.getString("status").equals("error"))
                            {
                                // Every section is read with getString, so one missing key throws
                                // before panchanArray is rebuilt, leaving the previous list (or
                                // null) in place.
                                JSONObject res = response.getJSONObject("response");
                                pojo.setBirthdetails(res.getString("birthdetails"));
                                pojo.setPanchang(res.getString("panchang"));
                                pojo.setAvakada(res.getString("avakada"));
                                pojo.setGhata(res.getString("ghata"));
                                pojo.setLucky(res.getString("lucky"));
                                pojo.setPlanets(res.getString("planets"));
                                pojo.setKaraka(res.getString("karaka"));
                                pojo.setMaitri(res.getString("maitri"));
                                pojo.setLagna(res.getString("lagna"));
                                pojo.setCharts(res.getString("charts"));
                                pojo.setVarga(res.getString("varga"));
                                pojo.setBala(res.getString("bala"));
                                pojo.setAspect(res.getString("aspect"));
                                pojo.setDasha(res.getString("dasha"));
                                pojo.setRemedies(res.getString("remedies"));
                                pojo.setPredictions(res.getString("predictions"));
                                pojo.setDashapred(res.getString("dashapred"));
                                // A new list is built on each success, in the same order as the
                                // tiles in grdData: birthdetails first, then panchang, avakada,
                                // ghata and so on.
                                panchanArray = new ArrayList<>();
                                panchanArray.add(pojo.getBirthdetails());
                                panchanArray.add(pojo.getPanchang());
                                panchanArray.add(pojo.getAvakada());
                                panchanArray.add(pojo.getGhata());
                                panchanArray.add(pojo.getLucky());
                                panchanArray.add(pojo.getPlanets());
                                panchanArray.add(pojo.getKaraka());
                                panchanArray.add(pojo.getMaitri());
                                panchanArray.add(pojo.getLagna());
                                panchanArray.add(pojo.getCharts());
                                panchanArray.add(pojo.getVarga());
                                panchanArray.add(pojo.getBala());
                                panchanArray.add(pojo.getAspect());
                                panchanArray.add(pojo.getDasha());
                                panchanArray.add(pojo.getRemedies());
                                panchanArray.add(pojo.getPredictions());
                                panchanArray.add(pojo.getDashapred());
                                // The grid is made visible only on this success path, once every
                                // tile has its section.
                                gridView.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(HoroscopeDetailActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(HoroscopeDetailActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        if (!isDestroyed()) progressDialog.cancel();
                        Toast.makeText(HoroscopeDetailActivity.this, "Oops could not connect to server", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        // When an extra is missing, the numeric ones fall back to these defaults and the string
        // extras come back as null.
        year = getIntent().getIntExtra("year", 1993);
        month = getIntent().getIntExtra("month", 2);
        day = getIntent().getIntExtra("day", 1);
        hour = getIntent().getStringExtra("hour");
        min = getIntent().getStringExtra("min");
        city = getIntent().getStringExtra("city");
        lat = getIntent().getDoubleExtra("lat", 6.3);
        lon = getIntent().getDoubleExtra("lon", 30);
        kundali = getIntent().getCharExtra("kundali", 'N');

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adViewHoroscopeAct);
        adView.loadAd(adRequest);

        // The networking library is initialized before apiRequest builds its first request.
        AndroidNetworking.initialize(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(" Loading ... ");
        // The dialog is on screen before the request starts, so each callback can cancel it.
        progressDialog.show();
        apiRequest(Commons.HOROSCOPE_URL);

        gridView = findViewById(R.id.grdView);
        gridView.setAdapter(new GridAdapter());
        gridView.setOnItemClickListener(this);
    }

    /**
     * Feeds the grid from grdData. Each item is a drawable id, boxed as Integer by getItem and
     * unboxed again in getView to set the tile image.
     */
    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return grdData.length;
        }

        @Override
        public Object getItem(int i) {
            return grdData[i];
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since tiles never move.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(HoroscopeDetailActivity.this)
                    .inflate(R.layout.view_telgu_horoscope, null, false);
            ImageView imagesample = view.findViewById(R.id.imvHoroscope);
            imagesample.setImageResource((Integer) getItem(i));
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes panchanArray directly, which relies on the list being filled by the
        // success callback before any tile is tapped.
        loadFragment(panchanArray.get(i));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like Back: it pops a fragment added by loadFragment if there is one,
        // and otherwise closes the activity.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    //load fragment
    private void loadFragment(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        Fragment fragment = new LoadHoroscopeDataFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameHoroscope, fragment);
        // Arguments are attached before commit, so the fragment has its data when it is created.
        fragment.setArguments(args);
        // Back returns from the section to the grid rather than closing the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
