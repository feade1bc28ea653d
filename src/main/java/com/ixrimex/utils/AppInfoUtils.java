/*
 * Small static helpers that format a date for display, build up to two initials from a name, and
 * read this app's label and icon.
 */
package com.ixrimex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;

public class AppInfoUtils {
    public static CharSequence formatTimestamp(Context context, Date date) {
        if (date == null || context == null) return null;

        // Today's dates show only the 24-hour time, for example "14:05"; any other day shows the
        // date, for example "03/11/2023". Either null argument gives null.
        if (DateUtils.isToday(date.getTime())) {
            return DateFormat.format("HH:mm", date);
        } else {
            return DateFormat.format("dd/MM/yyyy", date);
        }
    }

    public static String getInitials(String text) {
        if (text == null) return "?";
        text = text.trim();

        if (text.length() == 0) return "?";
        // A single character is returned upper-cased, so "x" gives "X".
        if (text.length() == 1) return text.toUpperCase();

        if (!text.contains(" ")) {
            // One word gives its first two letters, so "anna" gives "AN".
            return text.substring(0, 2).toUpperCase();
        }

        // Takes the first character and the one right after the first space, so "john smith" gives
        // "JS".
        for (int i = 1; i < text.length() - 1; i++) {
            if (text.charAt(i) == ' ') {
                return "" + Character.toUpperCase(text.charAt(0)) +
                        Character.toUpperCase(text.charAt(i + 1));
            }
        }

        return "XX";
    }

    public static String getAppName(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        int labelId = appInfo.labelRes;
        // A label resource id of 0 means the app label is set as plain text, so the non-localized
        // label is used.
        if (labelId == 0) {
            return appInfo.nonLocalizedLabel.toString();
        } else {
            return context.getString(labelId);
        }
    }


    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }
}
