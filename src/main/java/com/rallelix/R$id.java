/*
 * Integer ids for the named id resources, all static final constants sharing the 0x7f0a prefix, in
 * a class that cannot be instantiated.
 */
package com.rallelix;

public final class R$id {
  /**
   * Values rise down the list in step with the names' sort order, with gaps between them. Action,
   * fragment and dialog names share this one space with view names, so each value is unique across
   * the whole class.
   */
  public static final int action_selectLangFragment_to_translateFragment = 0x7f0a0059;

  public static final int action_translateFragment_to_speechDialog = 0x7f0a005e;

  public static final int btn_next = 0x7f0a00ee;

  public static final int drawer_layout = 0x7f0a0154;

  public static final int first_selected_lang = 0x7f0a017f;

  public static final int guideline2 = 0x7f0a019c;

  public static final int imageView = 0x7f0a01bc;

  public static final int image_change_lang = 0x7f0a01bf;

  public static final int image_check = 0x7f0a01c0;

  public static final int image_copy = 0x7f0a01c3;

  public static final int image_listen = 0x7f0a01c8;

  public static final int image_main = 0x7f0a01c9;

  public static final int image_share = 0x7f0a01cd;

  public static final int image_source_flag = 0x7f0a01ce;

  public static final int image_target_flag = 0x7f0a01d5;

  /**
   * image_voice and image_voice_ differ only by a trailing underscore, yet they are separate ids,
   * 0x7f0a01d7 and 0x7f0a01d8, so dropping the underscore silently points code at the other id.
   */
  public static final int image_voice = 0x7f0a01d7;

  public static final int image_voice_ = 0x7f0a01d8;

  public static final int layout_bottom = 0x7f0a0208;

  public static final int layout_bottom_ad = 0x7f0a0209;

  public static final int layout_source_lang = 0x7f0a020c;

  public static final int layout_target_lang = 0x7f0a020f;

  public static final int mobile_navigation = 0x7f0a0253;

  public static final int nav_host_fragment_content_speech_main = 0x7f0a027d;

  public static final int rv_languages = 0x7f0a02fe;

  public static final int second_selected_lang = 0x7f0a031a;

  public static final int selectLangFragment = 0x7f0a031d;

  public static final int speechDialog = 0x7f0a033b;

  public static final int text_desc = 0x7f0a0385;

  public static final int text_lang = 0x7f0a0389;

  public static final int text_lang_1 = 0x7f0a038a;

  public static final int text_lang_2 = 0x7f0a038b;

  public static final int text_lang_try_again = 0x7f0a038c;

  public static final int text_source_lang = 0x7f0a0394;

  public static final int text_target_lang = 0x7f0a039d;

  public static final int toolbar = 0x7f0a03ae;

  public static final int translateFragment = 0x7f0a03be;

  /**
   * Because the values are compile-time constants, readers inline them; changing an id here
   * reaches other classes only when those classes are recompiled.
   */
  private R$id() {
  }
}
