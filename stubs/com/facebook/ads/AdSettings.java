/*
 * Stand-in for the Facebook (Meta) Audience Network SDK (ads; not rebuilt here). Only the member the
 * app calls: it keeps the data processing options it is given.
 */
package com.facebook.ads;

public class AdSettings {

    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
    }
}
