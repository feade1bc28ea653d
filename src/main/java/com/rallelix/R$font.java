/*
 * Resource ids for four fonts, consecutive from 0x7f090000; the private constructor blocks
 * instances.
 */
package com.rallelix;

public final class R$font {
  public static final int cera_pro_bold = 0x7f090000;

  public static final int cera_pro_light = 0x7f090001;

  public static final int cera_pro_medium = 0x7f090002;

  public static final int cera_pro_regular = 0x7f090003;

  private R$font() {
  }
}
