/*
 * Holds int IDs of XML resources; their shared 0x7f17 prefix keeps them apart from string IDs,
 * which use 0x7f14.
 */
package com.lantavel;

public final class R$xml {
  public static final int data_extraction_rules = 0x7f170000;

  public static final int kb_method = 0x7f170004;

  public static final int kb_qwerty = 0x7f170005;

  public static final int rapid_response_client_defaults = 0x7f170006;

  public static final int utils_provider_paths = 0x7f170009;

  private R$xml() {
  }
}
