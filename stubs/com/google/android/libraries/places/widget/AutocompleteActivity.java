// Stand-in for the Places SDK's AutocompleteActivity (the service cannot be had here): only the
// result code the app compares with.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;
}
