package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Variable ids of the app's data-binding layouts and of the modules it collects, as the app mapper's
 * BrIdLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int act = 1;

  public static final int activity = 2;

  public static final int currentIndex = 3;

  public static final int dialog = 4;

  public static final int frag = 5;

  public static final int isHome = 6;

  public static final int item = 7;

  public static final int language = 8;

  public static final int model = 9;

  public static final int selectLangViewModel = 10;

  public static final int speechActivity = 11;

  public static final int tagsEnabled = 12;

  public static final int translateViewModel = 13;

  public static final int vm = 14;
}
