/*
 * One web-search source attached to a reply, given by URL and title.
 */
package com.brarinix.ai_core.db.model

data class WebSearchInfo(
    val url: String,
    val title: String
)
