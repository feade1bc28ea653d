package com.brarinix.model

import androidx.annotation.StringRes

/**
 * One option of a feature's tools: its label and the instruction that is added to the request.
 */
data class SubMenuItem(@StringRes val title: Int, val prompt: String)
