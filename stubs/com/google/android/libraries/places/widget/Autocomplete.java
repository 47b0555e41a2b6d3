// Stand-in for the Places SDK's Autocomplete: the sign-in-bound Places service cannot be had
// here, so building its intent fails as it does on a device without Google Play Services, and
// no place or status is ever returned.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        throw new IllegalStateException("The Places service is not available");
    }

    public static Status getStatusFromIntent(Intent intent) {
        throw new IllegalStateException("The Places service is not available");
    }

    public static class IntentBuilder {

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            throw new IllegalStateException("The Places service is not available");
        }
    }
}
