/*
 * Shows the twelve sign images in a two-column grid under a banner ad, pairing each drawable with
 * the name at the same index in the name string array. The caller's "type" extra, which
 * HomeFragment sends as daily or yearly, is passed unchanged to HoroscopeAdapter and is null when
 * absent.
 */
package com.sydara;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HoroscopeActivity extends AppCompatActivity {

    /**
     * The drawable order must match the entries of R.array.name, because the adapter receives both
     * arrays and only the index pairs them.
     */
    int[] imageList = {R.drawable.aries_1, R.drawable.taurus_2, R.drawable.gemini_3, R.drawable.cancer_4,R.drawable.leo_5,
    R.drawable.virgo_6, R.drawable.libra_7, R.drawable.scorpio_8, R.drawable.sagittarius_9,R.drawable.capricorn_10,
    R.drawable.aquarius_11, R.drawable.pisces_12};
    String[] nameList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_horoscope);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        String mType = getIntent().getStringExtra("type");
        RecyclerView mRecylerView = findViewById(R.id.gridView);
        nameList = getResources().getStringArray(R.array.name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mRecylerView.setLayoutManager(gridLayoutManager);
        mRecylerView.setAdapter(new HoroscopeAdapter(this, imageList, nameList, mType));

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adViewMain);
        adView.loadAd(adRequest);

    }


    /**
     * Turns the action bar's home arrow into a back press; other items fall through to the default
     * handling.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
