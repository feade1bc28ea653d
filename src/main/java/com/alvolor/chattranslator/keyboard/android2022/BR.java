package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Variable ids of the app's data-binding layouts and of the modules it collects, as the app mapper's
 * BrIdLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int act = 1;

  public static final int activity = 2;

  public static final int dialog = 3;

  public static final int frag = 4;

  public static final int item = 5;

  public static final int language = 6;

  public static final int model = 7;

  public static final int selectLangViewModel = 8;

  public static final int speechActivity = 9;

  public static final int translateViewModel = 10;

  public static final int vm = 11;
}
