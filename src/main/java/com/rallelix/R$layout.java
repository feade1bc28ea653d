/*
 * Integer resource ids for six layouts, whose names match the six that DataBinderMapperImpl looks
 * up through R.layout.
 */
package com.rallelix;

public final class R$layout {
  public static final int activity_speech_main = 0x7f0d001f;

  public static final int dialog_speech = 0x7f0d006a;

  public static final int speech_fragment_select_lang = 0x7f0d00e7;

  public static final int speech_fragment_translate = 0x7f0d00e8;

  public static final int speech_item_lang = 0x7f0d00e9;

  public static final int speech_select_lang_dialog = 0x7f0d00ea;

  private R$layout() {
  }
}
