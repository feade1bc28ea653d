// Stand-in for the camera device (not a library): used by TranslateCamera where the device has no
// camera, as under Robolectric. Its "lens" sees the frame a run supplies: StandInCamera.frame, set
// by a test, or the image file named by the system property camera.standin.image.
package com.alvolor.cam

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.PreviewView

class StandInCamera {

    private var previewImage: ImageView? = null

    /**
     * Shows the frame the camera sees in the preview.
     */
    fun showPreview(previewView: PreviewView) {
        val image = previewImage ?: ImageView(previewView.context).also {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            previewView.addView(
                it, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            previewImage = it
        }
        image.setImageBitmap(currentFrame())
    }

    /**
     * A picture of what the camera sees, or null when the run supplied nothing.
     */
    fun capture(): Bitmap? = currentFrame()?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }

    companion object {
        const val IMAGE_PROPERTY = "camera.standin.image"

        @JvmStatic
        var frame: Bitmap? = null

        private fun currentFrame(): Bitmap? =
            frame ?: System.getProperty(IMAGE_PROPERTY)?.let { BitmapFactory.decodeFile(it) }
    }
}
