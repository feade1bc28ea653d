/*
 * Integer resource ids for two animations, kept as compile-time constants.
 */
package com.rallelix;

public final class R$anim {
  public static final int speech_slide_bottom = 0x7f01003e;

  public static final int speech_slide_up = 0x7f01003f;

  private R$anim() {
  }
}
