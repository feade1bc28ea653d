/*
 * Decodes an image from a File or a content Uri and turns it upright using the EXIF orientation
 * tag. Both loadBitmap overloads go through rotateBitmap, which reads the angle through
 * getRotation and readExifRotation, decodes the pixels, and returns a rotated copy.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException

object BitmapRotator {


    fun loadBitmap(context:Context, uri: Uri?):Bitmap? {
        return rotateBitmap(context, null, uri)
    }

    fun loadBitmap(context:Context, file: File?):Bitmap? {
        return rotateBitmap(context, file, null)
    }

    @Throws(FileNotFoundException::class)
    fun getRotation(context: Context, uri: Uri?):Float{
        return readExifRotation(context, null, uri)
    }

    @Throws(FileNotFoundException::class)
    fun getRotation(context: Context, file: File?):Float{
        return readExifRotation(context, file, null)
    }

    /**
     * When both file and uri are given, the uri branch runs second and its rotation and bitmap
     * replace those from the file; the method returns null when decoding fails or neither source
     * is given.
     */
    private fun rotateBitmap(context: Context, file: File?, uri: Uri?): Bitmap? {

        var rotation = 0f
        var original: Bitmap? = null
        if (file != null) {
            rotation = getRotation(context, file)
            original = BitmapFactory.decodeFile(file.absolutePath)
        }
        if (uri != null) {
            rotation = getRotation(context, uri)
            val input = context.contentResolver.openInputStream(uri)
            if (input != null)
                original = BitmapFactory.decodeStream(input)
        }

        if (original != null) {
            val matrix = Matrix()
            matrix.postRotate(rotation)
            // For a 4000x3000 image tagged ORIENTATION_ROTATE_90, the matrix yields a 3000x4000
            // bitmap; passing true filters the pixels while they are transformed.
            return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    private fun readExifRotation(context: Context, file: File?, uri: Uri?): Float {

        var exif: ExifInterface? = null
        // The orientation stays 0 when there is no source, and the when block below maps that to
        // 0f.
        var orientation = 0
        if (file != null) {
            exif = ExifInterface(file)
        }
        if (uri != null) {
            val input = context.contentResolver.openInputStream(uri)
            if (input != null) {
                // STREAM_TYPE_FULL_IMAGE_DATA tells ExifInterface that the stream holds a whole
                // image file rather than bare EXIF data.
                exif = ExifInterface(input, ExifInterface.STREAM_TYPE_FULL_IMAGE_DATA)
                input.close()
            }
        }
        if (exif != null)
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }
}
