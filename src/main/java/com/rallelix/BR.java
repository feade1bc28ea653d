package com.rallelix;

/**
 * Ids of the speech module's bindable variables, as its DataBinderMapperImpl lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int selectLangViewModel = 2;

  public static final int speechActivity = 3;

  public static final int translateViewModel = 4;
}
