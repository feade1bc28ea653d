/*
 * Holds a link together with its app list, empty by default.
 */
package com.github.lanvotor.our_apps.model

data class RequestOurApp(
    val link: String,
    val apps: List<OurApp> = emptyList()
)
