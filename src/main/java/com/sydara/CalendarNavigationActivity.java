package com.sydara;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: holds HomeFragment, the menu of the app's parts.
 */
public class CalendarNavigationActivity extends AppCompatActivity {

    /**
     * The part of the app that is shown; HomeFragment sets it to 1 when it opens the calendar.
     */
    public static int SELECTED_INDEX = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();
            // As the primary navigation fragment, HomeFragment's own back stack (the calendar) is
            // popped by Back before the activity is closed.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, homeFragment)
                    .setPrimaryNavigationFragment(homeFragment)
                    .commit();
        }
    }
}
