/*
 * Answers whether the device is online by asking the system ConnectivityManager for its active
 * network.
 */
package com.sydara.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {

    /**
     * True when the device has a connected active network.
     */
    public boolean ConnectivityCheck(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network comes back as null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
