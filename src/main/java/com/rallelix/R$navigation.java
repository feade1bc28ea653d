/*
 * Holds the resource id of the single navigation graph resource.
 */
package com.rallelix;

public final class R$navigation {
  public static final int speech_mobile_navigation = 0x7f110003;

  private R$navigation() {
  }
}
