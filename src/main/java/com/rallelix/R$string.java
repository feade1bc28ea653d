/*
 * Integer ids for string resources, static final constants sharing the 0x7f14 prefix; the text
 * itself is looked up from resources at run time by this id.
 */
package com.rallelix;

public final class R$string {
  /**
   * hindi lacks the speech_ prefix and sits well below the rest at 0x7f1400d3, while every other
   * entry falls between 0x7f1401de and 0x7f140201.
   */
  public static final int hindi = 0x7f1400d3;

  public static final int say_something = 0x7f1401de;

  public static final int speech_arabic = 0x7f1401e7;

  public static final int speech_device_not_support = 0x7f1401e8;

  public static final int speech_didnt_catch = 0x7f1401e9;

  public static final int speech_english_uk = 0x7f1401ea;

  public static final int speech_english_us = 0x7f1401eb;

  public static final int speech_french = 0x7f1401ec;

  public static final int speech_german = 0x7f1401ed;

  public static final int speech_initialization_failed = 0x7f1401ee;

  public static final int speech_italian = 0x7f1401ef;

  public static final int speech_japanese = 0x7f1401f0;

  public static final int speech_lang_not_suppported = 0x7f1401f1;

  public static final int speech_language_you_want_to_learn = 0x7f1401f2;

  public static final int speech_malayalam = 0x7f1401f3;

  public static final int speech_native_language = 0x7f1401f4;

  public static final int speech_permission_not_granted = 0x7f1401f5;

  public static final int speech_polish = 0x7f1401f6;

  public static final int speech_portuguese = 0x7f1401f7;

  public static final int speech_russian = 0x7f1401f8;

  /**
   * say_something and speech_say_something are distinct ids, 0x7f1401de and 0x7f1401f9, so
   * swapping one name for the other changes which string resolves.
   */
  public static final int speech_say_something = 0x7f1401f9;

  public static final int speech_select_language = 0x7f1401fa;

  public static final int speech_spanish = 0x7f1401fb;

  public static final int speech_speaking = 0x7f1401fc;

  public static final int speech_translation = 0x7f1401fe;

  public static final int speech_translator_is_not_ready = 0x7f1401ff;

  public static final int speech_try_again = 0x7f140200;

  public static final int speech_turkish = 0x7f140201;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$string() {
  }
}
