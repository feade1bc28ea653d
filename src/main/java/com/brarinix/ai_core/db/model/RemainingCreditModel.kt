/*
 * Wraps a count of remaining credits in a single integer field.
 */
package com.brarinix.ai_core.db.model

data class RemainingCreditModel(
    val remainingCredits: Int
)
