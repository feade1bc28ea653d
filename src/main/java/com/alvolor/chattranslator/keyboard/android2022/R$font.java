package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of the four font resources, 0x7f090000 to 0x7f090003 in name order; the private
 * constructor blocks instances.
 */
public final class R$font {
  public static final int cera_pro_bold = 0x7f090000;

  public static final int cera_pro_light = 0x7f090001;

  public static final int cera_pro_medium = 0x7f090002;

  public static final int cera_pro_regular = 0x7f090003;

  private R$font() {
  }
}
