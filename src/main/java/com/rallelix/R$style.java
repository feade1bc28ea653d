/*
 * Integer resource ids for five styles, consecutive from 0x7f1501d2, held as compile-time
 * constants in a class with a private constructor.
 */
package com.rallelix;

public final class R$style {
  public static final int SpeechDialogAnimation = 0x7f1501d2;

  public static final int SpeechTheme_AppBarOverlay = 0x7f1501d3;

  public static final int SpeechTheme_NoActionBar = 0x7f1501d4;

  public static final int SpeechTheme_PopupOverlay = 0x7f1501d5;

  public static final int SpeechToolbarCustomStyle = 0x7f1501d6;

  private R$style() {
  }
}
