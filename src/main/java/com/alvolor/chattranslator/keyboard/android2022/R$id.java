package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the integer ids of this package's id resources, one public constant per name. Values share
 * the 0x7f0a prefix and rise with the ASCII order of the names, so upper-case letters sort before
 * '_' and digits compare as characters. The private constructor prevents instances.
 */
public final class R$id {
  public static final int action_homeFragment_to_premiumFragment = 0x7f0a0051;

  /**
   * The two settingsFragment actions take consecutive ids, 0x7f0a005a and 0x7f0a005b.
   */
  public static final int action_settingsFragment_to_premiumFragment = 0x7f0a005a;

  public static final int action_settingsFragment_to_subscribedFragment = 0x7f0a005b;

  /**
   * Has the same name as R$layout.app_bar_main but a different value (0x7f0a009d against
   * 0x7f0d004c), and the two values are not interchangeable.
   */
  public static final int app_bar_main = 0x7f0a009d;

  public static final int bottom_large_native = 0x7f0a00c2;

  public static final int btn_debug = 0x7f0a00ed;

  public static final int drawer_layout = 0x7f0a0154;

  /**
   * Ordered as strings, not numbers: guideline30 (0x7f0a019e) precedes guideline6 (0x7f0a01a1),
   * which precedes guideline70.
   */
  public static final int guideline30 = 0x7f0a019e;

  public static final int guideline6 = 0x7f0a01a1;

  public static final int guideline70 = 0x7f0a01a2;

  public static final int homeFragment = 0x7f0a01b1;

  public static final int image_bg = 0x7f0a01be;

  public static final int image_close = 0x7f0a01c1;

  public static final int image_crown = 0x7f0a01c4;

  public static final int image_divider_1 = 0x7f0a01c6;

  public static final int image_divider_2 = 0x7f0a01c7;

  public static final int image_sad = 0x7f0a01cb;

  public static final int image_selected = 0x7f0a01cc;

  public static final int layout_ad_settings = 0x7f0a0207;

  public static final int layout_info = 0x7f0a020a;

  public static final int layout_licences = 0x7f0a020b;

  public static final int layout_static_notif = 0x7f0a020d;

  public static final int layout_subs_management = 0x7f0a020e;

  /**
   * Differs from R$navigation.mobile_navigation, 0x7f110002, though the names match.
   */
  public static final int mobile_navigation = 0x7f0a0253;

  public static final int nav_chat_translator = 0x7f0a0277;

  public static final int nav_hangman = 0x7f0a027a;

  public static final int nav_host_fragment_content_main = 0x7f0a027c;

  public static final int nav_keyboard = 0x7f0a027e;

  public static final int nav_premium = 0x7f0a027f;

  public static final int nav_rate = 0x7f0a0280;

  public static final int nav_settings = 0x7f0a0281;

  public static final int nav_share = 0x7f0a0282;

  public static final int nav_speech_translation = 0x7f0a0283;

  public static final int nav_translate = 0x7f0a0284;

  public static final int nav_view = 0x7f0a0285;

  public static final int premiumFragment = 0x7f0a02d5;

  public static final int rv_home = 0x7f0a02fc;

  public static final int rv_items = 0x7f0a02fd;

  public static final int rv_text = 0x7f0a02ff;

  public static final int settingsFragment = 0x7f0a0323;

  public static final int subscribedFragment = 0x7f0a035b;

  public static final int switch_notif = 0x7f0a0362;

  /**
   * textView4 to textView6 sit before text_auto_renewal because 'V' sorts before '_'; their ids
   * are consecutive, 0x7f0a037e to 0x7f0a0380.
   */
  public static final int textView4 = 0x7f0a037e;

  public static final int textView5 = 0x7f0a037f;

  public static final int textView6 = 0x7f0a0380;

  public static final int text_auto_renewal = 0x7f0a0383;

  public static final int text_continue = 0x7f0a0384;

  public static final int text_desc = 0x7f0a0385;

  public static final int text_management = 0x7f0a038d;

  public static final int text_no = 0x7f0a038e;

  public static final int text_per_period = 0x7f0a038f;

  public static final int text_period = 0x7f0a0390;

  public static final int text_premium = 0x7f0a0391;

  public static final int text_price = 0x7f0a0392;

  public static final int text_restore = 0x7f0a0393;

  public static final int text_subs_renewal_date = 0x7f0a039b;

  public static final int text_subs_start_date = 0x7f0a039c;

  public static final int text_title = 0x7f0a039e;

  public static final int text_underlined = 0x7f0a039f;

  public static final int text_yes = 0x7f0a03a0;

  public static final int toolbar = 0x7f0a03ae;

  private R$id() {
  }
}
