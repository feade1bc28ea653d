package com.ixrimex.model;

import android.content.Context;

import com.ixrimex.R;

/**
 * The chat apps whose notifications the hidden messenger collects. ALL stands for every app: it
 * has no package, so it matches no notification and filters nothing in the list.
 */
public enum AppList {
    ALL(R.string.hm_app_all, R.drawable.hm_app_all, R.drawable.hm_app_all_mini),
    TELEGRAM(R.string.hm_app_telegram, R.drawable.hm_app_telegram, R.drawable.hm_app_telegram_mini,
            "org.telegram.messenger", "org.telegram.messenger.web", "org.thunderdog.challegram"),
    VIBER(R.string.hm_app_viber, R.drawable.hm_app_viber, R.drawable.hm_app_viber_mini,
            "com.viber.voip"),
    SKYPE(R.string.hm_app_skype, R.drawable.hm_app_skype, R.drawable.hm_app_skype_mini,
            "com.skype.raider", "com.skype.m2"),
    SIGNAL(R.string.hm_app_signal, R.drawable.hm_app_signal, R.drawable.hm_app_signal_mini,
            "org.thoughtcrime.securesms"),
    WECHAT(R.string.hm_app_wechat, R.drawable.hm_app_wechat, R.drawable.hm_app_wechat_mini,
            "com.tencent.mm");

    private final int nameRes;
    private final int iconRes;
    private final int miniIconRes;
    private final String[] packages;

    AppList(int nameRes, int iconRes, int miniIconRes, String... packages) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.miniIconRes = miniIconRes;
        this.packages = packages;
    }

    /**
     * The app that posts under this package name, or null for any other package.
     */
    public static AppList fromPackage(String packageName) {
        if (packageName == null) return null;
        for (AppList app : values()) {
            for (String p : app.packages) {
                if (p.equals(packageName)) return app;
            }
        }
        return null;
    }

    /**
     * Every package of the app (the store build and its variants); empty for ALL.
     */
    public String[] getPackages() {
        return packages.clone();
    }

    /**
     * The main package of the app, or null for ALL.
     */
    public String getPrimaryPackage() {
        return packages.length == 0 ? null : packages[0];
    }

    public String getDisplayName(Context context) {
        return context.getString(nameRes);
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getMiniIconRes() {
        return miniIconRes;
    }
}
