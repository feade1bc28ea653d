/*
 * Integer resource ids for thirty drawables, held as static final constants in a class whose
 * private constructor blocks instances.
 */
package com.rallelix;

public final class R$drawable {
  /**
   * The values run consecutively from 0x7f0801b2 to 0x7f0801cf, all sharing the 0x7f08 prefix, and
   * follow the listing order, so the two rallelix_ entries sit between speech_spain and
   * speech_turkish.
   */
  public static final int speech_arabic = 0x7f0801b2;

  public static final int speech_bg_language = 0x7f0801b3;

  public static final int speech_bg_popup = 0x7f0801b4;

  public static final int speech_btn_copy = 0x7f0801b5;

  public static final int speech_btn_share = 0x7f0801b6;

  public static final int speech_btn_speaker = 0x7f0801b7;

  public static final int speech_dropdown = 0x7f0801b8;

  public static final int speech_english_uk = 0x7f0801b9;

  public static final int speech_english_us = 0x7f0801ba;

  public static final int speech_french = 0x7f0801bb;

  public static final int speech_german = 0x7f0801bc;

  public static final int speech_hindi = 0x7f0801bd;

  public static final int speech_ic_back = 0x7f0801be;

  public static final int speech_ic_mic = 0x7f0801bf;

  public static final int speech_ic_next = 0x7f0801c0;

  public static final int speech_ic_selection = 0x7f0801c1;

  public static final int speech_ic_translation = 0x7f0801c2;

  public static final int speech_italian = 0x7f0801c3;

  public static final int speech_japanese = 0x7f0801c4;

  public static final int speech_malaysia = 0x7f0801c5;

  public static final int speech_mic = 0x7f0801c6;

  public static final int speech_mic_failed = 0x7f0801c7;

  public static final int speech_polish = 0x7f0801c8;

  public static final int speech_portuguese = 0x7f0801c9;

  public static final int speech_russian = 0x7f0801ca;

  public static final int speech_spain = 0x7f0801cb;

  public static final int rallelix_bottom_bg = 0x7f0801cc;

  public static final int rallelix_orange_bg = 0x7f0801cd;

  public static final int speech_turkish = 0x7f0801ce;

  public static final int speech_yellow_ellipse = 0x7f0801cf;

  /**
   * These are compile-time constants, so classes that read them copy the values in at compile
   * time; a changed id reaches those classes only after they are recompiled.
   */
  private R$drawable() {
  }
}
