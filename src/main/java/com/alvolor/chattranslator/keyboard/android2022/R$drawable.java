package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the integer ids of this package's drawable resources, one public constant per name, for
 * use with Android resource lookups. Values rise with the ASCII order of the names, from app_icon
 * at 0x7f080099 to zugar_bg_exit_1 at 0x7f080308. They are not consecutive, so no id can be
 * computed from a neighbour. Every value shares the 0x7f08 prefix, and the private constructor
 * keeps the class from being instantiated.
 */
public final class R$drawable {
  /**
   * This value differs from R$mipmap.app_icon (0x7f100000), so the name alone does not pick the
   * resource; the class it is read from does.
   */
  public static final int app_icon = 0x7f080099;

  public static final int bg_membership = 0x7f08009c;

  public static final int bg_opt_no = 0x7f08009e;

  public static final int bg_opt_yes = 0x7f08009f;

  public static final int btn_blue = 0x7f0800a0;

  public static final int btn_cancel_ext = 0x7f0800a1;

  public static final int btn_no = 0x7f0800a7;

  public static final int btn_yes = 0x7f0800ac;

  public static final int card_chat_translator = 0x7f0800af;

  public static final int card_hangman = 0x7f0800b0;

  public static final int card_keyboard = 0x7f0800b1;

  public static final int card_speech_translation = 0x7f0800b2;

  public static final int card_translate = 0x7f0800b3;

  public static final int chevron_continue = 0x7f0800b4;

  public static final int current_app_icon = 0x7f0800cc;

  /**
   * The four home_menu_*_bg ids are consecutive, 0x7f080100 to 0x7f080103.
   */
  public static final int home_menu_chat_translator_bg = 0x7f080100;

  public static final int home_menu_keyboard_bg = 0x7f080101;

  public static final int home_menu_speech_translator_bg = 0x7f080102;

  public static final int home_menu_translate_bg = 0x7f080103;

  public static final int ic_back = 0x7f080108;

  public static final int ic_chat_translator = 0x7f080111;

  public static final int ic_hangman = 0x7f080115;

  public static final int ic_keyboard = 0x7f080116;

  public static final int ic_launcher_background = 0x7f080118;

  public static final int ic_menu = 0x7f08011c;

  public static final int ic_no_selected = 0x7f080122;

  public static final int ic_rate = 0x7f080123;

  public static final int ic_sad = 0x7f080125;

  public static final int ic_selected = 0x7f080127;

  public static final int ic_settings = 0x7f080128;

  public static final int ic_share = 0x7f080129;

  public static final int ic_speech_translation = 0x7f08012a;

  public static final int ic_translate = 0x7f08012b;

  public static final int line_continue = 0x7f080157;

  public static final int new_bg_paywall = 0x7f080194;

  public static final int new_bg_top = 0x7f080195;

  public static final int new_ic_check = 0x7f080196;

  public static final int notif_keyboard = 0x7f080198;

  public static final int premium_bg_continue = 0x7f0801ab;

  public static final int premium_ic_king = 0x7f0801ac;

  public static final int splash_img = 0x7f0801d0;

  public static final int splash_text = 0x7f0801d1;

  public static final int start_screen_background = 0x7f0801d2;

  public static final int subs_close = 0x7f0801d3;

  public static final int subscribed_middle_white_bg = 0x7f0801d4;

  /**
   * translator_keyboard_tut_img_1 to _3 run from 0x7f08023e to 0x7f080240, in step with their
   * number suffixes.
   */
  public static final int translator_keyboard_tut_img_1 = 0x7f08023e;

  public static final int translator_keyboard_tut_img_2 = 0x7f08023f;

  public static final int translator_keyboard_tut_img_3 = 0x7f080240;

  public static final int zugar_bg_exit_1 = 0x7f080308;

  private R$drawable() {
  }
}
