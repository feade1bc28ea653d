// Stand-in for Google UMP (the consent SDK is not served here): debug settings, kept but unused,
// since the stand-in treats every device as one where consent is not required.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(val debugGeography: Int) {
    class Builder(context: Context) {
        private var debugGeography = 0

        fun setDebugGeography(debugGeography: Int): Builder {
            this.debugGeography = debugGeography
            return this
        }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(debugGeography)
    }
}
