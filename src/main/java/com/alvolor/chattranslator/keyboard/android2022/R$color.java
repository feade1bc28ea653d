package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the integer ids of this package's eleven color resources for Android resource lookups. All
 * share the 0x7f06 prefix and rise with the names' alphabetical order, and the private constructor
 * keeps the class from being instantiated.
 */
public final class R$color {
  public static final int black = 0x7f06004a;

  public static final int exit_main_color = 0x7f0600a0;

  public static final int main_bg = 0x7f06025f;

  public static final int nav_menu_blue = 0x7f06033c;

  public static final int purple_200 = 0x7f06034d;

  public static final int purple_500 = 0x7f06034e;

  public static final int purple_700 = 0x7f06034f;

  public static final int teal_200 = 0x7f060360;

  public static final int teal_700 = 0x7f060361;

  public static final int text_blue_color = 0x7f060362;

  public static final int white = 0x7f0603af;

  private R$color() {
  }
}
