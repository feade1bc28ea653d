/*
 * Integer resource ids for three colors; the private constructor blocks instances.
 */
package com.rallelix;

public final class R$color {
  public static final int speech_bg_color = 0x7f060356;

  public static final int speech_dark_blue = 0x7f060357;

  public static final int speech_orange = 0x7f060358;

  private R$color() {
  }
}
