package com.github.lanvotor.inters

/**
 * The open ad under the name the intro screens use.
 */
typealias BaseOpenAd = ZalteTorOpenAd
