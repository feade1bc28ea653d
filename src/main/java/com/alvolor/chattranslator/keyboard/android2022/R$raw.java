package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of two raw resources, 0x7f130000 and 0x7f13000c, in name order.
 */
public final class R$raw {
  public static final int aboutlibraries = 0x7f130000;

  public static final int tutor_loading = 0x7f13000c;

  private R$raw() {
  }
}
