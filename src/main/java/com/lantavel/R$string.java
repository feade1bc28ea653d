/*
 * Maps string resource names to the int IDs that Android lookups such as Context.getString and
 * Resources.getString accept. Each value follows the platform's 0xPPTTEEEE layout: package byte
 * 0x7f, a type byte 0x14 shared by every field here, and a 16-bit entry index, so 0x7f140056 is
 * entry 0x0056, or 86. The fields hold no mutable state and no method runs; callers only read
 * them. Being static final ints with literal initializers they are constant variables, so Java
 * copies each literal into every class that reads it, and a changed value reaches a reader only
 * after that reader is rebuilt.
 */
package com.lantavel;

/**
 * Final and given only a private constructor, the class serves purely as a namespace: nothing can
 * extend it or create an instance, and every field is read as R$string.name without any object.
 */
public final class R$string {
  /**
   * Throughout this class the values rise in the same order as the names sort, character by
   * character, so a field's place among its neighbours tells where its entry index falls, though
   * never its exact value.
   */
  public static final int abc_action_bar_home_description = 0x7f140056;

  public static final int abc_action_bar_up_description = 0x7f140057;

  public static final int abc_action_menu_overflow_description = 0x7f140058;

  public static final int abc_action_mode_done = 0x7f140059;

  public static final int abc_activity_chooser_view_see_all = 0x7f14005a;

  public static final int abc_activitychooserview_choose_application = 0x7f14005b;

  public static final int abc_capital_off = 0x7f14005c;

  public static final int abc_capital_on = 0x7f14005d;

  /**
   * The abc_menu_*_shortcut_label fields take entries 0x005e through 0x0066 in one unbroken run of
   * nine, each one higher than the name before it.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f14005e;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f14005f;

  public static final int abc_menu_delete_shortcut_label = 0x7f140060;

  public static final int abc_menu_enter_shortcut_label = 0x7f140061;

  public static final int abc_menu_function_shortcut_label = 0x7f140062;

  public static final int abc_menu_meta_shortcut_label = 0x7f140063;

  public static final int abc_menu_shift_shortcut_label = 0x7f140064;

  public static final int abc_menu_space_shortcut_label = 0x7f140065;

  public static final int abc_menu_sym_shortcut_label = 0x7f140066;

  public static final int abc_overrided = 0x7f140067;

  public static final int abc_prepend_shortcut_label = 0x7f140068;

  public static final int abc_search_hint = 0x7f140069;

  public static final int abc_searchview_description_clear = 0x7f14006a;

  public static final int abc_searchview_description_query = 0x7f14006b;

  public static final int abc_searchview_description_search = 0x7f14006c;

  public static final int abc_searchview_description_submit = 0x7f14006d;

  public static final int abc_searchview_description_voice = 0x7f14006e;

  public static final int abc_shareactionprovider_share_with = 0x7f14006f;

  public static final int abc_shareactionprovider_share_with_application = 0x7f140070;

  public static final int abc_toolbar_collapse_description = 0x7f140071;

  /**
   * The value steps from 0x7f140071 on the previous field to 0x7f140073 here, a step of two, so
   * adjacent fields need not hold consecutive IDs and code must never reach one resource by adding
   * an offset to another's ID.
   */
  public static final int android_animations_lib_name = 0x7f140073;

  public static final int androidx_startup = 0x7f140075;

  /**
   *  Project name 
   */
  public static final int app_name = 0x7f140076;

  /**
   * appbar_scrolling_view_behavior follows app_name because '_' (0x5F) sorts before 'b' (0x62);
   * its entry 0x0078 sits two above app_name's 0x0076.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f140078;

  /**
   * bottom_sheet_behavior precedes the bottomsheet_* fields for the same reason, '_' sorting
   * before 's', and those five then hold the consecutive entries 0x007c to 0x0080.
   */
  public static final int bottom_sheet_behavior = 0x7f14007b;

  public static final int bottomsheet_action_collapse = 0x7f14007c;

  public static final int bottomsheet_action_expand = 0x7f14007d;

  public static final int bottomsheet_action_expand_halfway = 0x7f14007e;

  public static final int bottomsheet_drag_handle_clicked = 0x7f14007f;

  public static final int bottomsheet_drag_handle_content_description = 0x7f140080;

  public static final int btn_exit_cancel = 0x7f140081;

  public static final int btn_exit_text = 0x7f140082;

  public static final int btn_tutorial_loading = 0x7f140083;

  public static final int btn_tutorial_next = 0x7f140084;

  public static final int btn_tutorial_start = 0x7f140085;

  /**
   * call_notification_answer_action opens a run at 0x008e, which is 142, nine above
   * btn_tutorial_start's 0x0085; the seven call_notification_* fields then run consecutively to
   * 0x0094.
   */
  public static final int call_notification_answer_action = 0x7f14008e;

  public static final int call_notification_answer_video_action = 0x7f14008f;

  public static final int call_notification_decline_action = 0x7f140090;

  public static final int call_notification_hang_up_action = 0x7f140091;

  public static final int call_notification_incoming_text = 0x7f140092;

  public static final int call_notification_ongoing_text = 0x7f140093;

  public static final int call_notification_screening_text = 0x7f140094;

  public static final int character_counter_content_description = 0x7f140095;

  public static final int character_counter_overflowed_content_description = 0x7f140096;

  public static final int character_counter_pattern = 0x7f140097;

  public static final int clear_text_end_icon_content_description = 0x7f14009d;

  /**
   * The common_google_play_services_* fields run without a break from 0x7f14009f to 0x7f1400ad,
   * fifteen values; code that walks such a run still has to name each field, since the table as a
   * whole guarantees no contiguity.
   */
  public static final int common_google_play_services_enable_button = 0x7f14009f;

  public static final int common_google_play_services_enable_text = 0x7f1400a0;

  public static final int common_google_play_services_enable_title = 0x7f1400a1;

  public static final int common_google_play_services_install_button = 0x7f1400a2;

  public static final int common_google_play_services_install_text = 0x7f1400a3;

  public static final int common_google_play_services_install_title = 0x7f1400a4;

  public static final int common_google_play_services_notification_channel_name = 0x7f1400a5;

  public static final int common_google_play_services_notification_ticker = 0x7f1400a6;

  public static final int common_google_play_services_unknown_issue = 0x7f1400a7;

  public static final int common_google_play_services_unsupported_text = 0x7f1400a8;

  public static final int common_google_play_services_update_button = 0x7f1400a9;

  public static final int common_google_play_services_update_text = 0x7f1400aa;

  public static final int common_google_play_services_update_title = 0x7f1400ab;

  public static final int common_google_play_services_updating_text = 0x7f1400ac;

  public static final int common_google_play_services_wear_update_text = 0x7f1400ad;

  /**
   * common_open_on_phone and the two common_signin_button_* fields continue straight on from
   * 0x00ae to 0x00b0, so the whole common_* prefix spans eighteen consecutive entries, from 0x009f
   * to 0x00b0.
   */
  public static final int common_open_on_phone = 0x7f1400ae;

  public static final int common_signin_button_text = 0x7f1400af;

  public static final int common_signin_button_text_long = 0x7f1400b0;

  /**
   * error_a11y_label sits at 0x00b9, or 185, nine above common_signin_button_text_long; no field
   * in this class holds 0x00b1 through 0x00b8.
   */
  public static final int error_a11y_label = 0x7f1400b9;

  public static final int error_icon_content_description = 0x7f1400ba;

  public static final int exit_desc = 0x7f1400bc;

  public static final int exit_title = 0x7f1400bd;

  public static final int exposed_dropdown_menu_content_description = 0x7f1400bf;

  public static final int fab_transformation_scrim_behavior = 0x7f1400c0;

  public static final int fab_transformation_sheet_behavior = 0x7f1400c1;

  public static final int fcm_fallback_notification_channel_label = 0x7f1400c8;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1400d2;

  /**
   * icon_content_description, at 0x0128 or 296, lies 86 above
   * hide_bottom_view_on_scroll_behavior's 0x00d2, or 210, the widest step so far in this table.
   */
  public static final int icon_content_description = 0x7f140128;

  public static final int item_view_role_description = 0x7f140129;

  /**
   * The kb_* fields occupy an unbroken run from 0x012a to 0x0134, eleven entries, in name order
   * from kb_dont_t_show_again to kb_welcome_text.
   */
  public static final int kb_dont_t_show_again = 0x7f14012a;

  /**
   *  Enable Keyboard action button 
   */
  public static final int kb_enable_btn_text = 0x7f14012b;

  /**
   * kb_modul_name_extra sorts directly after kb_modul_name because a name that is a prefix of
   * another comes first, giving entries 0x012c and 0x012d.
   */
  public static final int kb_modul_name = 0x7f14012c;

  public static final int kb_modul_name_extra = 0x7f14012d;

  public static final int kb_open_app = 0x7f14012e;

  /**
   *  Select Keyboard action button 
   */
  public static final int kb_picker_btn_text = 0x7f14012f;

  /**
   *  Translation for Keyboard 
   */
  public static final int kb_translate = 0x7f140130;

  /**
   *  Error in Keyboard Module Translation 
   */
  public static final int kb_translate_error = 0x7f140131;

  public static final int kb_type_somethign = 0x7f140132;

  public static final int kb_warning_msg = 0x7f140133;

  public static final int kb_welcome_text = 0x7f140134;

  /**
   * The m3_* fields span 0x0144 to 0x0152, fifteen entries, starting sixteen above
   * kb_welcome_text's 0x0134.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f140144;

  public static final int m3_ref_typeface_brand_regular = 0x7f140145;

  public static final int m3_ref_typeface_plain_medium = 0x7f140146;

  public static final int m3_ref_typeface_plain_regular = 0x7f140147;

  public static final int m3_sys_motion_easing_emphasized = 0x7f140148;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f140149;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f14014a;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f14014b;

  public static final int m3_sys_motion_easing_legacy = 0x7f14014c;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f14014d;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f14014e;

  public static final int m3_sys_motion_easing_linear = 0x7f14014f;

  public static final int m3_sys_motion_easing_standard = 0x7f140150;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f140151;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f140152;

  /**
   * The material_* fields continue without a break from 0x0153 to 0x0168, so m3_* and material_*
   * together form one run of thirty-seven entries.
   */
  public static final int material_clock_display_divider = 0x7f140153;

  public static final int material_clock_toggle_content_description = 0x7f140154;

  public static final int material_hour_24h_suffix = 0x7f140155;

  public static final int material_hour_selection = 0x7f140156;

  public static final int material_hour_suffix = 0x7f140157;

  public static final int material_minute_selection = 0x7f140158;

  public static final int material_minute_suffix = 0x7f140159;

  public static final int material_motion_easing_accelerated = 0x7f14015a;

  public static final int material_motion_easing_decelerated = 0x7f14015b;

  public static final int material_motion_easing_emphasized = 0x7f14015c;

  public static final int material_motion_easing_linear = 0x7f14015d;

  public static final int material_motion_easing_standard = 0x7f14015e;

  public static final int material_slider_range_end = 0x7f14015f;

  public static final int material_slider_range_start = 0x7f140160;

  public static final int material_slider_value = 0x7f140161;

  public static final int material_timepicker_am = 0x7f140162;

  public static final int material_timepicker_clock_mode_description = 0x7f140163;

  public static final int material_timepicker_hour = 0x7f140164;

  public static final int material_timepicker_minute = 0x7f140165;

  public static final int material_timepicker_pm = 0x7f140166;

  public static final int material_timepicker_select_time = 0x7f140167;

  public static final int material_timepicker_text_input_mode_description = 0x7f140168;

  /**
   * mtrl_badge_numberless_content_description starts the mtrl_* fields at 0x016a, two above
   * material_timepicker_text_input_mode_description; from here all sixty-two mtrl_* fields run
   * consecutively through 0x01a7.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f14016a;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f14016b;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f14016c;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f14016d;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f14016e;

  public static final int mtrl_checkbox_button_path_checked = 0x7f14016f;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f140170;

  public static final int mtrl_checkbox_button_path_name = 0x7f140171;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f140172;

  public static final int mtrl_checkbox_state_description_checked = 0x7f140173;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f140174;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f140175;

  public static final int mtrl_chip_close_icon_content_description = 0x7f140176;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140177;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140178;

  /**
   * mtrl_picker_a11y_next_month at 0x0179, or 377, opens the mtrl_picker_* group, which runs to
   * mtrl_picker_toggle_to_year_selection at 0x019d, or 413.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f140179;

  public static final int mtrl_picker_a11y_prev_month = 0x7f14017a;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f14017b;

  public static final int mtrl_picker_announce_current_selection = 0x7f14017c;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f14017d;

  public static final int mtrl_picker_cancel = 0x7f14017e;

  public static final int mtrl_picker_confirm = 0x7f14017f;

  public static final int mtrl_picker_date_header_selected = 0x7f140180;

  public static final int mtrl_picker_date_header_title = 0x7f140181;

  public static final int mtrl_picker_date_header_unselected = 0x7f140182;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f140183;

  public static final int mtrl_picker_end_date_description = 0x7f140184;

  public static final int mtrl_picker_invalid_format = 0x7f140185;

  public static final int mtrl_picker_invalid_format_example = 0x7f140186;

  public static final int mtrl_picker_invalid_format_use = 0x7f140187;

  public static final int mtrl_picker_invalid_range = 0x7f140188;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f140189;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f14018a;

  public static final int mtrl_picker_out_of_range = 0x7f14018b;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f14018c;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f14018d;

  public static final int mtrl_picker_range_header_selected = 0x7f14018e;

  public static final int mtrl_picker_range_header_title = 0x7f14018f;

  public static final int mtrl_picker_range_header_unselected = 0x7f140190;

  public static final int mtrl_picker_save = 0x7f140191;

  public static final int mtrl_picker_start_date_description = 0x7f140192;

  public static final int mtrl_picker_text_input_date_hint = 0x7f140193;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f140194;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140195;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f140196;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f140197;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f140198;

  public static final int mtrl_picker_today_description = 0x7f140199;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f14019a;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f14019b;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f14019c;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f14019d;

  public static final int mtrl_switch_thumb_group_name = 0x7f14019e;

  public static final int mtrl_switch_thumb_path_checked = 0x7f14019f;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f1401a0;

  public static final int mtrl_switch_thumb_path_name = 0x7f1401a1;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f1401a2;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f1401a3;

  public static final int mtrl_switch_track_decoration_path = 0x7f1401a4;

  public static final int mtrl_switch_track_path = 0x7f1401a5;

  public static final int mtrl_timepicker_cancel = 0x7f1401a6;

  public static final int mtrl_timepicker_confirm = 0x7f1401a7;

  /**
   * password_toggle_content_description jumps to 0x01bc, or 444, from 0x01a7, or 423; the four
   * path_password_* fields then take 0x01bd to 0x01c0.
   */
  public static final int password_toggle_content_description = 0x7f1401bc;

  public static final int path_password_eye = 0x7f1401bd;

  public static final int path_password_eye_mask_strike_through = 0x7f1401be;

  public static final int path_password_eye_mask_visible = 0x7f1401bf;

  public static final int path_password_strike_through = 0x7f1401c0;

  /**
   * search_menu_title, searchbar_scrolling_view_behavior and the two searchview_* fields fill
   * 0x01df to 0x01e2 in that order, because '_' sorts before 'b' and 'b' before 'v'.
   */
  public static final int search_menu_title = 0x7f1401df;

  public static final int searchbar_scrolling_view_behavior = 0x7f1401e0;

  public static final int searchview_clear_text_content_description = 0x7f1401e1;

  public static final int searchview_navigation_content_description = 0x7f1401e2;

  public static final int side_sheet_accessibility_pane_title = 0x7f1401e5;

  public static final int side_sheet_behavior = 0x7f1401e6;

  /**
   * status_bar_notification_info_overflow, at 0x0204 or 516, lies thirty above
   * side_sheet_behavior's 0x01e6.
   */
  public static final int status_bar_notification_info_overflow = 0x7f140204;

  /**
   * The three tedpermission_* fields hold 0x020c to 0x020e; the next field, tr_afrikans, starts at
   * 0x0214.
   */
  public static final int tedpermission_close = 0x7f14020c;

  public static final int tedpermission_confirm = 0x7f14020d;

  public static final int tedpermission_setting = 0x7f14020e;

  /**
   *  Languages in Keyboard 
   */
  public static final int tr_afrikans = 0x7f140214;

  /**
   * The tr_* fields, from 0x0214 to 0x027a, mix language names with tr_lang_not_supported,
   * tr_select_lng and tr_something_went_wrong purely by name order; the values show no split
   * between the kinds, so code must not treat a range of these IDs as the language list.
   */
  public static final int tr_albanian = 0x7f140215;

  public static final int tr_arabic = 0x7f140216;

  public static final int tr_belarusian = 0x7f140217;

  public static final int tr_bengali = 0x7f140218;

  /**
   * tr_bulgarian steps from tr_bengali's 0x0218 to 0x021c, one of several non-unit steps in the
   * tr_* run, so counting from tr_afrikans cannot locate a language.
   */
  public static final int tr_bulgarian = 0x7f14021c;

  public static final int tr_catalan = 0x7f140220;

  public static final int tr_chinese = 0x7f140221;

  public static final int tr_croatian = 0x7f140227;

  public static final int tr_czech = 0x7f140228;

  public static final int tr_danish = 0x7f140229;

  public static final int tr_dutch = 0x7f14022a;

  public static final int tr_english = 0x7f14022b;

  public static final int tr_esperanto = 0x7f14022c;

  public static final int tr_estonian = 0x7f14022d;

  public static final int tr_finnish = 0x7f140230;

  public static final int tr_french = 0x7f140231;

  public static final int tr_galician = 0x7f140232;

  public static final int tr_georgian = 0x7f140233;

  public static final int tr_german = 0x7f140234;

  public static final int tr_greek = 0x7f140235;

  public static final int tr_gujarati = 0x7f140236;

  public static final int tr_haitian = 0x7f140237;

  public static final int tr_hebrew = 0x7f140238;

  public static final int tr_hindi = 0x7f140239;

  public static final int tr_hungarian = 0x7f14023a;

  public static final int tr_icelandic = 0x7f14023b;

  public static final int tr_indonesian = 0x7f14023c;

  public static final int tr_irish = 0x7f14023e;

  public static final int tr_italian = 0x7f14023f;

  public static final int tr_japanese = 0x7f140240;

  public static final int tr_kannada = 0x7f140241;

  public static final int tr_korean = 0x7f140242;

  /**
   * tr_lang_not_supported falls between tr_korean and tr_latvian only through name order, since
   * 'n' precedes 't' in lang against latv; its entry is 0x0243.
   */
  public static final int tr_lang_not_supported = 0x7f140243;

  public static final int tr_latvian = 0x7f140245;

  public static final int tr_lithuanian = 0x7f140246;

  public static final int tr_macedonian = 0x7f140247;

  public static final int tr_malay = 0x7f140248;

  public static final int tr_maltese = 0x7f140249;

  public static final int tr_marathi = 0x7f14024a;

  public static final int tr_norwegian = 0x7f14024d;

  public static final int tr_persian = 0x7f140258;

  public static final int tr_polish = 0x7f140259;

  public static final int tr_portuguese = 0x7f14025a;

  public static final int tr_romanian = 0x7f14025c;

  public static final int tr_russian = 0x7f14025d;

  public static final int tr_select_lng = 0x7f14025e;

  public static final int tr_slovak = 0x7f140260;

  public static final int tr_slovenian = 0x7f140261;

  /**
   * tr_something_went_wrong (0x0262) and utils_something_went_wrong (0x033a) are distinct entries
   * with distinct IDs; passing one where the other is meant yields whatever that other entry
   * holds, with no error.
   */
  public static final int tr_something_went_wrong = 0x7f140262;

  public static final int tr_spanish = 0x7f140264;

  public static final int tr_swahili = 0x7f140265;

  public static final int tr_swedish = 0x7f140266;

  public static final int tr_tagalog = 0x7f140267;

  public static final int tr_tamil = 0x7f140268;

  public static final int tr_telugu = 0x7f140269;

  public static final int tr_thai = 0x7f14026b;

  public static final int tr_turkish = 0x7f14026f;

  public static final int tr_ukrainian = 0x7f140276;

  public static final int tr_urdu = 0x7f140277;

  public static final int tr_vietnamese = 0x7f140278;

  public static final int tr_welsh = 0x7f14027a;

  /**
   * ut_ad_is_loading, at 0x031f, follows tr_welsh's 0x027a by 165, the widest step in this class,
   * and precedes every utils_* field because '_' sorts before 'i'.
   */
  public static final int ut_ad_is_loading = 0x7f14031f;

  /**
   * From utils_audio at 0x0320 the utils_* fields run consecutively to utils_video at 0x0340,
   * thirty-three entries.
   */
  public static final int utils_audio = 0x7f140320;

  public static final int utils_camera = 0x7f140321;

  public static final int utils_cancel = 0x7f140322;

  public static final int utils_check = 0x7f140323;

  public static final int utils_checked = 0x7f140324;

  public static final int utils_document = 0x7f140325;

  public static final int utils_documents = 0x7f140326;

  public static final int utils_done = 0x7f140327;

  public static final int utils_error = 0x7f140328;

  /**
   * utils_exit, utils_exit_ask, utils_exit_cancel and utils_exit_desc take 0x0329 to 0x032c; like
   * exit_desc at 0x00bc and btn_exit_cancel at 0x0081 they are separate entries, so each must be
   * referenced through its own field.
   */
  public static final int utils_exit = 0x7f140329;

  public static final int utils_exit_ask = 0x7f14032a;

  public static final int utils_exit_cancel = 0x7f14032b;

  public static final int utils_exit_desc = 0x7f14032c;

  public static final int utils_gallery = 0x7f14032d;

  public static final int utils_image = 0x7f14032e;

  public static final int utils_no_handler_type = 0x7f14032f;

  public static final int utils_ok = 0x7f140330;

  public static final int utils_permission_not_granted = 0x7f140331;

  public static final int utils_please_wait = 0x7f140332;

  public static final int utils_rename_msg = 0x7f140333;

  public static final int utils_saved_to_gallery = 0x7f140334;

  public static final int utils_select = 0x7f140335;

  public static final int utils_selected = 0x7f140336;

  public static final int utils_share = 0x7f140337;

  /**
   *  Text message for sharing the app 
   */
  public static final int utils_share_app_text = 0x7f140338;

  public static final int utils_share_msg = 0x7f140339;

  /**
   *  Something went wrong message for error dialog 
   */
  public static final int utils_something_went_wrong = 0x7f14033a;

  public static final int utils_success = 0x7f14033b;

  public static final int utils_successfully = 0x7f14033c;

  public static final int utils_text_copied = 0x7f14033d;

  public static final int utils_try = 0x7f14033e;

  public static final int utils_tutorial = 0x7f14033f;

  /**
   * Last and highest value, 0x7f140340, entry 0x0340 or 832; every ID in this class therefore lies
   * between 0x7f140056 and 0x7f140340.
   */
  public static final int utils_video = 0x7f140340;

  /**
   * The empty private constructor is the only one declared, so outside code cannot create an
   * instance with new.
   */
  private R$string() {
  }
}
