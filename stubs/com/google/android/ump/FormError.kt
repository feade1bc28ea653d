// Stand-in for Google UMP (the consent SDK is not served here): an error of the consent flow.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String) {
    annotation class ErrorCode {
        companion object {
            const val INTERNAL_ERROR = 1
            const val INTERNET_ERROR = 2
            const val INVALID_OPERATION = 3
            const val TIME_OUT = 4
        }
    }
}
