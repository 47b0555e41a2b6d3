// Stand-in for the Places SDK's Place (a sign-in-bound service that cannot be had here): only the
// members the app names.
package com.google.android.libraries.places.api.model;

public interface Place {

    enum Field { ID, NAME }

    String getName();
}
