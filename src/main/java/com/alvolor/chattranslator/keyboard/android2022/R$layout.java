package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of twelve layout resources in the 0x7f0d range, rising with the names' order.
 * app_bar_main here differs from the R$id entry of that name, and the two values are not
 * interchangeable.
 */
public final class R$layout {
  public static final int activity_main = 0x7f0d001d;

  public static final int activity_start = 0x7f0d0020;

  public static final int app_bar_main = 0x7f0d004c;

  public static final int dialog_membership = 0x7f0d0069;

  public static final int fragment_home = 0x7f0d006d;

  public static final int fragment_premium = 0x7f0d0070;

  public static final int fragment_settings = 0x7f0d0071;

  public static final int fragment_subscribed = 0x7f0d0072;

  public static final int item_menu = 0x7f0d0080;

  public static final int item_premium = 0x7f0d0081;

  public static final int item_premium_text = 0x7f0d0082;

  public static final int nav_header_main = 0x7f0d00bf;

  private R$layout() {
  }
}
