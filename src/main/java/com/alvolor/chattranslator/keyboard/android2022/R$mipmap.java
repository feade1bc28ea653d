package com.alvolor.chattranslator.keyboard.android2022;

/**
 * Holds the ids of four mipmap resources, 0x7f100000 to 0x7f100003; app_icon here differs from
 * R$drawable.app_icon.
 */
public final class R$mipmap {
  public static final int app_icon = 0x7f100000;

  public static final int app_icon_background = 0x7f100001;

  public static final int app_icon_foreground = 0x7f100002;

  public static final int app_icon_round = 0x7f100003;

  private R$mipmap() {
  }
}
