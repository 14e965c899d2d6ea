package com.evlevio.smarthome.viewer.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The active network's type and IPv4 addresses as text. */
public class NetUtil {
    /**
     * ConnectivityManager's type of the connected network (TYPE_MOBILE 0, TYPE_WIFI 1 ...),
     * -1 when none is connected.
     */
    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /** An address as Android's WifiManager gives it, lowest byte first. */
    public static String intToIp(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
