/*
 * Launches the home screen with the package's launch intent and checks three things: it runs under
 * CustomApplication, its menu shows the five rows in order, and its ad banner is visible.
 */
package com.sydara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheFiveMenuRowsAndTheAdBanner() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sydara");
        CalendarNavigationActivity activity = (CalendarNavigationActivity) Robolectric.buildActivity(CalendarNavigationActivity.class, launcher).setup().get();

        assertTrue(activity.getApplication() instanceof CustomApplication);
        RecyclerView menu = activity.findViewById(R.id.recylerView);
        // texts keeps only visible, non-empty TextViews, so this also checks that no extra label
        // shows in the menu.
        assertEquals(Arrays.asList("తెలుగు క్యాలెండర్  2021 & 2022", "జియో క్యాలెండర్", "తెలుగు జాతకం", "డైలీ రాశి ఫలాలు", "వార్షిక రాశి ఫలాలు"),
                TestSupport.texts(menu));
        // The banner here is the stub AdView, so only its visibility is checked, not any ad.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewHome).getVisibility());
    }
}
