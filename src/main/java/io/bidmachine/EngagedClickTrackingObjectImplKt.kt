/*
 * Converts an engaged-click report into a protobuf Struct value. Any exception while building
 * makes the result null, which the caller treats as nothing to send.
 */
package io.bidmachine

import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import engagement.EngagedClickReport
import structs.putNumber
import structs.putString
import structs.toValue

private const val KEY_ENGAGED_CLICK_CONTEXT = "engaged_click_context"

private const val KEY_ACTION = "action"
private const val KEY_CREATIVE_PROFILE = "creative_profile"
private const val KEY_PROFILE_SOURCE = "profile_source"
private const val KEY_INTERACTION_DURATION_MS = "interaction_duration_ms"
private const val KEY_DIFF_SCORE = "diff_score"
private const val KEY_AMBIENT_DIFF = "ambient_diff"

internal fun EngagedClickReport.toContextValue(): Value? = runCatching {
    Struct.newBuilder().apply {
        putString(KEY_ACTION, action.value)
        putString(KEY_CREATIVE_PROFILE, creativeProfile.value)
        putString(KEY_PROFILE_SOURCE, profileSource.value)
        putNumber(KEY_INTERACTION_DURATION_MS, interactionDurationMs)
        // diffScore and ambientDiff are optional. When null, their keys are left out of the Struct
        // rather than written as zero; present values are widened to double.
        diffScore?.let {
            putNumber(KEY_DIFF_SCORE, it.toDouble())
        }
        ambientDiff?.let {
            putNumber(KEY_AMBIENT_DIFF, it.toDouble())
        }
    }.toValue()
}.getOrNull()
