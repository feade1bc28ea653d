package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of five dimension resources, all in the 0x7f07 range and rising with their names;
 * the private constructor blocks instances.
 */
public final class R$dimen {
  public static final int activity_horizontal_margin = 0x7f070054;

  public static final int activity_vertical_margin = 0x7f070055;

  public static final int fab_margin = 0x7f07009d;

  public static final int nav_header_height = 0x7f070317;

  public static final int nav_header_vertical_spacing = 0x7f070318;

  private R$dimen() {
  }
}
