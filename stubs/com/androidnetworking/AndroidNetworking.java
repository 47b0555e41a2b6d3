// Stand-in for Fast Android Networking's AndroidNetworking (not served): the requests of
// Rx2AndroidNetworking need no set-up, so initialize has nothing to do.
package com.androidnetworking;

import android.content.Context;

public class AndroidNetworking {

    public static void initialize(Context context) {
    }
}
