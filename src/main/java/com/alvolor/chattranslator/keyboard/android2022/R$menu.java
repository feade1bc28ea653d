package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of the two menu resources, 0x7f0f0000 and 0x7f0f0001; the private constructor
 * blocks instances.
 */
public final class R$menu {
  public static final int activity_main_drawer = 0x7f0f0000;

  public static final int home_toolbar = 0x7f0f0001;

  private R$menu() {
  }
}
