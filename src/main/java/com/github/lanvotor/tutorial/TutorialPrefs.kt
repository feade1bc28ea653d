/*
 * Keeps tutorial state in private shared preferences: an opened flag and a timestamp. markOpened
 * sets the flag on each call but moves the timestamp only after a day or more has passed. With no
 * stored time, the timestamp reads 0, so the first call always writes it.
 */
package com.github.lanvotor.tutorial

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

class TutorialPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("tutorial_test", Context.MODE_PRIVATE)

    fun markOpened() {

        prefs.edit().putBoolean("opened_once", true).apply()
        val last = getLastOpenedTime()

        // Only update the timestamp if at least 24 hours have passed
        if (System.currentTimeMillis() - last >= TimeUnit.DAYS.toMillis(1)) {
            prefs.edit().putLong("opened_tutorial", System.currentTimeMillis()).apply()
        }
    }

    fun getLastOpenedTime(): Long {
        return prefs.getLong("opened_tutorial", 0)
    }

    fun hasOpenedOnce(): Boolean = prefs.getBoolean("opened_once", false)

    companion object {
        @Volatile
        private var instance: TutorialPrefs? = null

        // The first context passed is kept for all later calls.
        @Synchronized
        fun getInstance(context: Context): TutorialPrefs {
            if (instance == null) {
                instance = TutorialPrefs(context)
            }
            return instance!!
        }
    }


}
