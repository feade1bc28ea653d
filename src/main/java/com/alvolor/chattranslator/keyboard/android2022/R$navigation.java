package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the one navigation resource id, distinct from R$id.mobile_navigation.
 */
public final class R$navigation {
  public static final int mobile_navigation = 0x7f110002;

  private R$navigation() {
  }
}
