package com.github.lanvotor.our_apps.model

/**
 * One of the maker's other apps, opened by package name (AppUtils.openApp).
 */
data class OurApp(
    val name: String,
    val packageName: String
)
