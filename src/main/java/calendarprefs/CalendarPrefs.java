package calendarprefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The Persian calendar's settings, one instance kept over the app's preferences file for it. */
public class CalendarPrefs {
    private static CalendarPrefs instance;

    private final SharedPreferences preferences;

    private CalendarPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("calendar_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized CalendarPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarPrefs(context);
        }
        return instance;
    }
}
