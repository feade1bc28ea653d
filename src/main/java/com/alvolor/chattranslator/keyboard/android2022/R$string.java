package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the integer ids of this package's string resources, one public constant per name, for use
 * with Android resource lookups rather than as text. Every value shares the 0x7f14 prefix, and the
 * list runs in rising value order. The upper-case names hold the lowest ids, below every
 * lower-case name. The private constructor keeps the class from being instantiated.
 */
public final class R$string {
  public static final int ADJUST_APP_TOKEN = 0x7f140000;

  public static final int ADJUST_SECRET_ID = 0x7f140001;

  public static final int ADJUST_SECRET_INFO_1 = 0x7f140002;

  public static final int ADJUST_SECRET_INFO_2 = 0x7f140003;

  public static final int ADJUST_SECRET_INFO_3 = 0x7f140004;

  public static final int ADJUST_SECRET_INFO_4 = 0x7f140005;

  /**
   * The upper-case names ANNUAL to WEEKLY take 0x7f140042 and then 0x7f14004f to 0x7f140055, so
   * the run is consecutive only from LIFETIME onward.
   */
  public static final int ANNUAL = 0x7f140042;

  public static final int LIFETIME = 0x7f14004f;

  public static final int MONTHLY = 0x7f140050;

  public static final int SIX_MONTH = 0x7f140051;

  public static final int THREE_MONTH = 0x7f140052;

  public static final int TWO_MONTH = 0x7f140053;

  public static final int UNKNOWN = 0x7f140054;

  public static final int WEEKLY = 0x7f140055;

  public static final int admob_app_id = 0x7f140072;

  public static final int app_name = 0x7f140076;

  public static final int app_name_in = 0x7f140077;

  public static final int auto_renewal_cancel_anytime = 0x7f140079;

  public static final int chat_translator = 0x7f14009b;

  public static final int chat_translator_desc = 0x7f14009c;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14009e;

  public static final int continue_premium = 0x7f1400b1;

  public static final int continue_small = 0x7f1400b2;

  public static final int default_web_client_id = 0x7f1400b5;

  public static final int error_message = 0x7f1400bb;

  public static final int facebook_client_token = 0x7f1400c2;

  public static final int fb_id = 0x7f1400c7;

  public static final int gcm_defaultSenderId = 0x7f1400c9;

  public static final int google_api_key = 0x7f1400ca;

  public static final int google_app_id = 0x7f1400cb;

  public static final int google_crash_reporting_api_key = 0x7f1400cc;

  public static final int google_play_subscription_management = 0x7f1400cd;

  public static final int google_storage_bucket = 0x7f1400ce;

  public static final int hangman = 0x7f1400cf;

  public static final int hangman_desc = 0x7f1400d0;

  public static final int keyboard = 0x7f140135;

  public static final int keyboard_desc = 0x7f140136;

  public static final int licences = 0x7f140142;

  public static final int my_subscription = 0x7f1401a8;

  public static final int no_ = 0x7f1401ae;

  public static final int notification = 0x7f1401b1;

  /**
   * The per_* ids are consecutive, 0x7f1401c1 to 0x7f1401c6. Digits sort before letters, so the 2,
   * 3 and 6 month names come before per_month, per_week and per_year.
   */
  public static final int per_2_months = 0x7f1401c1;

  public static final int per_3_months = 0x7f1401c2;

  public static final int per_6_months = 0x7f1401c3;

  public static final int per_month = 0x7f1401c4;

  public static final int per_week = 0x7f1401c5;

  public static final int per_year = 0x7f1401c6;

  public static final int premium = 0x7f1401c8;

  public static final int premium_desc = 0x7f1401c9;

  /**
   * premium_text_1 to premium_text_3 are consecutive, 0x7f1401ca to 0x7f1401cc.
   */
  public static final int premium_text_1 = 0x7f1401ca;

  public static final int premium_text_2 = 0x7f1401cb;

  public static final int premium_text_3 = 0x7f1401cc;

  public static final int project_id = 0x7f1401cd;

  public static final int rate = 0x7f1401d5;

  public static final int restore = 0x7f1401d6;

  public static final int settings = 0x7f1401e3;

  public static final int share = 0x7f1401e4;

  public static final int rallelix_desc = 0x7f1401fd;

  public static final int speech_translation = 0x7f1401fe;

  public static final int static_message = 0x7f140202;

  public static final int static_title = 0x7f140203;

  public static final int subscribed_desc = 0x7f140205;

  public static final int subscription_management = 0x7f140206;

  /**
   * subscription_plan through subscription_successfull are consecutive, 0x7f140207 to 0x7f14020a.
   */
  public static final int subscription_plan = 0x7f140207;

  public static final int subscription_renewal_date = 0x7f140208;

  public static final int subscription_start_date = 0x7f140209;

  public static final int subscription_successfull = 0x7f14020a;

  public static final int translate = 0x7f140282;

  public static final int translate_desc = 0x7f140283;

  /**
   * tut_title_1 to tut_title_3 follow the same pattern at 0x7f14031b to 0x7f14031d. Nothing here
   * maps a suffix to an id, so code names each constant.
   */
  public static final int tut_title_1 = 0x7f14031b;

  public static final int tut_title_2 = 0x7f14031c;

  public static final int tut_title_3 = 0x7f14031d;

  public static final int unlock_premium_features_now = 0x7f14031e;

  public static final int would_you_like_to_proceed_to_the_subscription_page_to_subscribe = 0x7f140345;

  public static final int yes_ = 0x7f140346;

  public static final int your_current_membership_cannot_be_found = 0x7f140347;

  private R$string() {
  }
}
