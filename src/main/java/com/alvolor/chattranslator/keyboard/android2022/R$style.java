package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of nine style resources, sharing the 0x7f15 prefix and rising with the names'
 * order; the private constructor prevents instances.
 */
public final class R$style {
  public static final int AppToolbarCustomStyle = 0x7f150017;

  public static final int BottomSheetDialogAnimations = 0x7f15012d;

  public static final int FullScreenDialogTheme = 0x7f150136;

  public static final int NavViewTextStyle = 0x7f15014e;

  /**
   * Theme_KeyboardTranslator and the four names extending it take consecutive ids, 0x7f150279 to
   * 0x7f15027d.
   */
  public static final int Theme_KeyboardTranslator = 0x7f150279;

  public static final int Theme_KeyboardTranslator_AppBarOverlay = 0x7f15027a;

  public static final int Theme_KeyboardTranslator_NoActionBar = 0x7f15027b;

  public static final int Theme_KeyboardTranslator_NoActionBar_StartTheme = 0x7f15027c;

  public static final int Theme_KeyboardTranslator_PopupOverlay = 0x7f15027d;

  private R$style() {
  }
}
