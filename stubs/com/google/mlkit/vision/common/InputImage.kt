// Stand-in for ML Kit (not served for the JVM): InputImage, an image to recognize (bitmap form only,
// the one the app uses) with its clockwise rotation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmapInternal: Bitmap, val rotationDegrees: Int) {

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            require(rotationDegrees % 90 == 0) { "Rotation must be 0, 90, 180 or 270" }
            return InputImage(bitmap, rotationDegrees)
        }
    }
}
