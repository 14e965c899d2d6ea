package com.evlevio.smarthome.viewer.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Time helpers shared by the SDK's utility classes. */
public class BaseUtil {
    /** "HH:mm" of a time in ms, in the device zone. */
    public static String parseHourMin(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(time);
    }
}
