/*
 * Shows one calendar day's panchang details on a single screen. The launching intent must carry a
 * CalendarPOJO under the "data" extra. Each of its string fields is copied into a matching
 * TextView in activity_details, and a banner ad is loaded into the same layout. The action bar's
 * up arrow acts as back.
 */
package com.sydara;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.p_v.flexiblecalendar.CalendarPOJO;

public class DateDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The ad request is built with default settings and loaded as soon as the screen is
        // created, before any labels are filled.
        AdView mAdView = findViewById(R.id.adViewClassified);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final Intent intent = getIntent();
        // If the "data" extra is missing, this is null and the first setText below throws, so
        // callers must always attach a CalendarPOJO.
        CalendarPOJO calendarPOJO = intent.getParcelableExtra("data");

        final TextView lblThidi = findViewById(R.id.lblThidi);
        final TextView lblThidiValu = findViewById(R.id.lblThidiValu);
        final TextView lblNakshatram = findViewById(R.id.lblNakshatram);
        final TextView lblNakshatralu = findViewById(R.id.lblNakshatralu);
        final TextView lblYogam = findViewById(R.id.lblYogam);

        final TextView lblYogaMulu = findViewById(R.id.lblYogaMulu);
        final TextView lblAmruthKalam = findViewById(R.id.lblAmruthKalam);
        final TextView lblAmruthaghadiyalu = findViewById(R.id.lblAmruthaghadiyalu);

        final TextView lblAbhijithghadiyalu = findViewById(R.id.lblAbhijithghadiyalu);
        final TextView lblAbhijithkalam = findViewById(R.id.lblAbhijithkalam);
        final TextView lblRahukalam = findViewById(R.id.lblRahukalam);

        final TextView lblRahukalamTime = findViewById(R.id.lblRahukalamTime);
        final TextView lblYamagandam = findViewById(R.id.lblYamagandam);
        final TextView lblYamagandamKalam = findViewById(R.id.lblYamagandamKalam);

        final TextView lblVarjyam = findViewById(R.id.lblVarjyam);
        final TextView lblVarjyamAmu = findViewById(R.id.lblVarjyamAmu);
        final TextView lblGulikalam = findViewById(R.id.lblGulikalam);

        final TextView lblGulikalam2 = findViewById(R.id.lblGulikalam_2);
        final TextView lblDurmuhurth = findViewById(R.id.lblDurmuhurth);
        final TextView lblDurmuhurtham = findViewById(R.id.lblDurmuhurtham);

        final TextView lblMasam = findViewById(R.id.lblMasam);
        final TextView lblPaksham = findViewById(R.id.lblPaksham);

        final TextView lblTitle = findViewById(R.id.lblTitle);

        // Each label gets exactly one getter, and a null field simply leaves that label empty.
        // Adding a new field means adding a view to activity_details, a lookup above and a setText
        // here.
        lblTitle.setText(calendarPOJO.getTitle());
        lblThidi.setText(calendarPOJO.getThidi());
        lblThidiValu.setText(calendarPOJO.getThidiValu());
        lblNakshatram.setText(calendarPOJO.getNakshatram());
        lblNakshatralu.setText(calendarPOJO.getNakshatralu());
        lblYogam.setText(calendarPOJO.getYogam());

        lblYogaMulu.setText(calendarPOJO.getYogaMulu());
        lblAmruthKalam.setText(calendarPOJO.getAmruthKalam());
        lblAmruthaghadiyalu.setText(calendarPOJO.getAmruthaghadiyalu());

        lblAbhijithghadiyalu.setText(calendarPOJO.getAbhijithghadiyalu());
        lblAbhijithkalam.setText(calendarPOJO.getAbhijithkalam());
        lblRahukalam.setText(calendarPOJO.getRahukalam());

        lblRahukalamTime.setText(calendarPOJO.getRahukalamTime());
        lblYamagandam.setText(calendarPOJO.getYamagandam());
        lblYamagandamKalam.setText(calendarPOJO.getYamagandamKalam());

        lblVarjyam.setText(calendarPOJO.getVarjyam());
        lblVarjyamAmu.setText(calendarPOJO.getVarjyamAmu());
        lblGulikalam.setText(calendarPOJO.getGulikalam());

        // The second gulika label reads getGulikalam_2, not getGulikalam. The two durmuhurtham
        // labels are filled in reverse order, which has no effect because each gets its own
        // getter.
        lblGulikalam2.setText(calendarPOJO.getGulikalam_2());
        lblDurmuhurtham.setText(calendarPOJO.getDurmuhurtham());
        lblDurmuhurth.setText(calendarPOJO.getDurmuhurth());


        lblMasam.setText(calendarPOJO.getMasam());
        lblPaksham.setText(calendarPOJO.getPaksham());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is treated like the system back button, so the activity finishes instead of
        // starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        // The superclass is still consulted for every item, including home after back has been
        // handled.
        return super.onOptionsItemSelected(item);

    }
}
