package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The hidden messenger's preferences ("hm_tracker", the file TrackerPrefs reads), for callers that
 * read and write keys such as "hm_tut_status" themselves.
 */
public final class PreferencesProvider {
    public final SharedPreferences prefs;

    private PreferencesProvider(Context context) {
        prefs = context.getSharedPreferences("hm_tracker", Context.MODE_PRIVATE);
    }

    public static PreferencesProvider getInstance(Context context) {
        return new PreferencesProvider(context);
    }

    public static PreferencesProvider from(Context context) {
        return getInstance(context);
    }
}
