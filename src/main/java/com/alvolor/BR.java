package com.alvolor;

/**
 * Variable ids of the com.alvolor layouts, as DataBinderMapperImpl's BrIdLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dialog = 2;

  public static final int frag = 3;

  public static final int model = 4;

  public static final int vm = 5;
}
