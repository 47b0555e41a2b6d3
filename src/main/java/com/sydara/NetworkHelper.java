/*
 * Static shortcuts for screens: isOnline asks NetworkCheck for an active connection, and
 * noNetworkToast shows the no-internet message using a view's context.
 */
package com.sydara;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sydara.network.NetworkCheck;

public class NetworkHelper {

    public static boolean isOnline(Context context) {
        return new NetworkCheck().ConnectivityCheck(context);
    }

    public static void noNetworkToast(View view) {
        Toast.makeText(view.getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
    }
}
