/*
 * Collects name, sex, birth date and time, city and coordinates from the form and starts
 * HoroscopeDetailActivity with them as intent extras. Coordinates are parsed to doubles before any
 * other extra is put, so a blank or non-numeric latitude or longitude stops the submit with a
 * toast and starts nothing; the other fields pass on as trimmed text without checks.
 */
package com.sydara;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes the birth details and opens HoroscopeDetailActivity with them.
 */
public class TelguHoroscopeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telgu_horoscope);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    public void horoscopeSubmitButtonClicked(View view) {
        DatePicker dpBirthDate = findViewById(R.id.dpBirthDate);
        RadioGroup rgSex = findViewById(R.id.rgSex);
        Intent intent = new Intent(this, HoroscopeDetailActivity.class);
        try {
            intent.putExtra("lat", Double.parseDouble(text(R.id.edtLatitude)));
            intent.putExtra("lon", Double.parseDouble(text(R.id.edtLongitude)));
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.enter_lat_lon, Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("name", text(R.id.edtName));
        // Any selection other than the female button, including no selection at all, sends "male".
        intent.putExtra("sex", rgSex.getCheckedRadioButtonId() == R.id.rbFemale ? "female" : "male");
        intent.putExtra("year", dpBirthDate.getYear());
        // DatePicker months are 0-based; the service takes 1 for January.
        intent.putExtra("month", dpBirthDate.getMonth() + 1);
        intent.putExtra("day", dpBirthDate.getDayOfMonth());
        // Hour and minute go as strings, unlike the int date extras, so the receiver must read
        // them with getStringExtra.
        intent.putExtra("hour", text(R.id.edtHour));
        intent.putExtra("min", text(R.id.edtMinute));
        intent.putExtra("city", text(R.id.edtCity));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow acts like Back and closes this form.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
