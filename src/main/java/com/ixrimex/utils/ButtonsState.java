package com.ixrimex.utils;

/**
 * Package-private, so these three states are usable only inside com.ixrimex.utils.
 */
enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE,
}
