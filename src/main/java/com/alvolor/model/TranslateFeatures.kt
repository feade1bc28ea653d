package com.alvolor.model

/**
 * Each feature carries its own id, counting down from 99999.
 */
enum class TranslateFeatures(val id: Int) {
    TEXT(99999),
    VOICE(99998),
    BUBBLE(99997),
    CAMERA(99996)
}
