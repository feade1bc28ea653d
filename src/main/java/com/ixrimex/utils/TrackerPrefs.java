/*
 * Stores two boolean flags in a private preferences file named "hm_tracker": whether a dialog has
 * been opened, and whether a tutorial is done.
 */
package com.ixrimex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackerPrefs {
    private final String  trackerPrefName  = "hm_tracker";
    private final String dialogOpenedKey  = "hm_tr_dialog_opened";
    private final String tutorialStatusKey = "hm_tut_status";
    private Context context;
    private SharedPreferences prefs;

    public TrackerPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(trackerPrefName, Context.MODE_PRIVATE);
    }


    /**
     * Builds a new instance on every call; every instance reads and writes the same preferences
     * file, so they all see the same values.
     */
    public static TrackerPrefs getInstance(Context context){
        return new TrackerPrefs(context);
    }

    public boolean isDialogOpened(){
        // Reads false until the flag has been written.
        return prefs.getBoolean(dialogOpenedKey, false);
    }
    public boolean isTutorialDone(){
        return prefs.getBoolean(tutorialStatusKey, false);
    }

    public void setDialogOpened(boolean opened){
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        prefs.edit().putBoolean(dialogOpenedKey, opened).apply();
    }

    public void setTutorialDone(boolean done){
        prefs.edit().putBoolean(tutorialStatusKey, done).apply();
    }

}
