// Stand-in for Adapty's utility types (see com.adapty.Adapty).
package com.adapty.utils

import com.adapty.errors.AdaptyError

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

class TimeInterval private constructor(val duration: Long) {
    companion object {
        @JvmStatic
        fun seconds(seconds: Int): TimeInterval = TimeInterval(seconds * 1000L)
    }
}

val Int.seconds: TimeInterval
    get() = TimeInterval.seconds(this)
