// Stand-in for Adapty's configuration (see com.adapty.Adapty): it keeps the API key.
package com.adapty.models

class AdaptyConfig private constructor(val apiKey: String) {

    class Builder(private val apiKey: String) {
        fun build(): AdaptyConfig = AdaptyConfig(apiKey)
    }
}
