/*
 * Drives CameraX for the translator. startCamera asks for the permission, then bindCamera binds a
 * back-camera preview and an ImageCapture to the activity's lifecycle, and takePicture reads from
 * what was bound. imageCapture, cameraProvider and standIn carry state between these calls, and
 * detaching previewView unbinds the camera and clears imageCapture. flashMode is kept in the class
 * so that each rebuilt ImageCapture starts with it. Until a bind succeeds, takePicture returns
 * null unless standIn is set.
 */
package com.alvolor.cam

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CameraManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.util.PermissionUtils
import com.alvolor.R

/**
 * The translator's camera: asks for the camera permission, shows the back camera's preview in
 * previewView and takes pictures as bitmaps, with the flash mode set here. Runs on CameraX; on a
 * device without a camera the stand-in camera device (StandInCamera) takes its place.
 */
class TranslateCamera(private val activity: FragmentActivity, private val previewView: PreviewView) {

    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Once set, this is never cleared, and takePicture then serves every picture from it.
     */
    private var standIn: StandInCamera? = null

    init {
        // The camera is released when its preview leaves the screen.
        previewView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // With imageCapture cleared, takePicture returns null until the camera is bound
                // again.
                cameraProvider?.unbindAll()
                imageCapture = null
            }
        })
    }

    fun getFlashMode(): Int = flashMode

    fun setFlashMode(mode: Int) {
        flashMode = mode
        // Takes effect at once on a bound capture; otherwise the builder in bindCamera applies it.
        imageCapture?.flashMode = mode
    }

    /**
     * Starts (or restarts, with the current flash mode) the preview once the permission is granted.
     */
    fun startCamera() {
        PermissionUtils.requestPermissions(activity, {
            // The permission result can arrive after the activity has started closing; binding is
            // skipped then, so no camera is tied to a lifecycle that is ending.
            if (!activity.isFinishing && !activity.isDestroyed) bindCamera()
        }, Manifest.permission.CAMERA)
    }

    /**
     * Any exception while listing camera ids counts as having no camera.
     */
    private fun hasCameraDevice(): Boolean {
        val manager = ContextCompat.getSystemService(activity, CameraManager::class.java)
        return try {
            manager != null && manager.cameraIdList.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    private fun bindCamera() {
        if (!hasCameraDevice()) {
            standIn = (standIn ?: StandInCamera()).also { it.showPreview(previewView) }
            return
        }
        val providerFuture = ProcessCameraProvider.getInstance(activity)
        // The provider arrives asynchronously, and the listener runs on the main thread, where the
        // Toast can be shown.
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setFlashMode(flashMode)
                    .build()
                // Unbinding first makes a restart replace the earlier preview and capture instead
                // of adding to them.
                provider.unbindAll()
                provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                cameraProvider = provider
                imageCapture = capture
            } catch (e: Exception) {
                Log.e(TAG, "bindCamera: ${e.message}")
                Toast.makeText(activity, R.string.tr_something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(activity))
    }

    /**
     * Takes a picture; the callback gets it upright, or null when the capture failed.
     */
    fun takePicture(onPicture: (Bitmap?) -> Unit) {
        standIn?.let {
            onPicture(it.capture())
            return
        }
        val capture = imageCapture
        if (capture == null) {
            onPicture(null)
            return
        }
        capture.takePicture(
            ContextCompat.getMainExecutor(activity),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The rotation is read before close(), because the proxy may not be used after
                    // that call.
                    val rotation = image.imageInfo.rotationDegrees
                    val bitmap = image.toBitmap()
                    image.close()
                    onPicture(rotate(bitmap, rotation))
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "takePicture: ${exception.message}")
                    onPicture(null)
                }
            })
    }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        // For example, 90 degrees turns a 640×480 bitmap into a 480×640 one, and 0 returns the
        // bitmap unchanged.
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object {
        private const val TAG = "TranslateCamera_"
    }
}
