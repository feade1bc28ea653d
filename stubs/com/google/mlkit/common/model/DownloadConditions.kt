// Stand-in for ML Kit (not served for the JVM): DownloadConditions. The stand-in's models are
// local programs, so the conditions are only kept.
package com.google.mlkit.common.model

class DownloadConditions private constructor(val isWifiRequired: Boolean) {

    class Builder {
        private var wifi = false

        fun requireWifi(): Builder = apply { wifi = true }

        fun build(): DownloadConditions = DownloadConditions(wifi)
    }
}
