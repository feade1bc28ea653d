/*
 * A two-valued theme choice, DARK or LIGHT, with no fields.
 */
package com.rallelix;

public enum SpeechTheme {
    DARK, LIGHT
}
