// Stand-in for ML Kit (not served for the JVM): TextRecognizer. The work goes to Debian's tesseract
// (package tesseract-ocr), run as a process on a background thread on a temporary PNG of the
// image; its text, without the trailing page break, is the result. An image without text gives an
// empty text, as in ML Kit.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class TextRecognizer internal constructor(private val language: String) {

    fun process(image: InputImage): Task<Text> {
        // the pixels are read on the calling thread, while the bitmap is surely alive
        val picture = toBufferedImage(image)
        return Tasks.call(MlKitContext.workExecutor) {
            val file = File.createTempFile("mlkit-ocr", ".png")
            try {
                ImageIO.write(picture, "png", file)
                Text(recognize(file))
            } finally {
                file.delete()
            }
        }
    }

    private fun recognize(file: File): String {
        val process = try {
            ProcessBuilder("tesseract", file.absolutePath, "stdout", "-l", language)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
        } catch (e: Exception) {
            throw MlKitException("Text recognizer unavailable: ${e.message}", MlKitException.UNAVAILABLE, e)
        }
        process.outputStream.close()
        val output = process.inputStream.bufferedReader(Charsets.UTF_8).readText()
        if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            process.destroyForcibly()
            throw MlKitException("Text recognition timed out", MlKitException.INTERNAL)
        }
        if (process.exitValue() != 0) {
            throw MlKitException("Text recognition failed (tesseract exit ${process.exitValue()})", MlKitException.INTERNAL)
        }
        return output.trim('\n', '\u000C', ' ')
    }

    /** The image's pixels, turned upright by its rotation. */
    private fun toBufferedImage(image: InputImage): BufferedImage {
        val bitmap = image.bitmapInternal
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val quarterTurns = ((image.rotationDegrees / 90) % 4 + 4) % 4
        val outWidth = if (quarterTurns % 2 == 0) width else height
        val outHeight = if (quarterTurns % 2 == 0) height else width
        val out = BufferedImage(outWidth, outHeight, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val argb = pixels[y * width + x]
                // transparent pixels count as white paper
                val alpha = argb ushr 24
                val rgb = if (alpha == 0) 0xFFFFFF else argb and 0xFFFFFF
                when (quarterTurns) {
                    0 -> out.setRGB(x, y, rgb)
                    1 -> out.setRGB(height - 1 - y, x, rgb)
                    2 -> out.setRGB(width - 1 - x, height - 1 - y, rgb)
                    else -> out.setRGB(y, width - 1 - x, rgb)
                }
            }
        }
        return out
    }

    companion object {
        private const val TIMEOUT_SECONDS = 60L
    }
}
