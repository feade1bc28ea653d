// Stand-in for ML Kit (not served for the JVM): MlKitException, the error the stand-ins fail with.
package com.google.mlkit.common

class MlKitException(message: String, val errorCode: Int, cause: Throwable? = null) :
    Exception(message, cause) {

    companion object {
        const val NOT_FOUND = 5
        const val INTERNAL = 13
        const val UNAVAILABLE = 14
    }
}
