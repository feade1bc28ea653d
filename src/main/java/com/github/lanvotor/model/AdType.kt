/*
 * Ad placement kinds: a banner and native layouts of growing size.
 */
package com.github.lanvotor.model

enum class AdType {
    BANNER,
    NATIVE_BANNER,
    NATIVE_BANNER_LARGE,
    NATIVE_LARGE,
    NATIVE_XL
    }
