// Stand-in for the Places SDK's AutocompleteActivityMode (the service cannot be had here).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
