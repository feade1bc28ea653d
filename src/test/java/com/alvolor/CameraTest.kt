package com.alvolor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvolor.cam.StandInCamera
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.fragments.NoResultDialog
import com.alvolor.fragments.ResultFragment
import eraserview.EraserView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import permissions.PermissionActivity
import java.io.ByteArrayOutputStream

/**
 * Issue 6: text from the camera or the gallery, from the translator's image button. The camera
 * device is the stand-in, which sees the frame a test prints; recognition runs tesseract.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraTest {

    private val driver = AppDriver()
    private lateinit var act: TranslateActivity

    @After
    fun resetProcessState() {
        StandInCamera.frame = null
        resetHistoryDatabase()
    }

    @Test
    fun cameraAsksPermissionThenShowsPreview() {
        StandInCamera.frame = printed("HELLO WORLD")
        openCamera()
        allowWhenAsked(Manifest.permission.CAMERA)
        val preview = driver.views(view(R.id.camView)).filterIsInstance<ImageView>().single()
        assertTrue((preview.drawable as BitmapDrawable).bitmap.sameAs(StandInCamera.frame))
    }

    @Test
    fun grantingTheCameraPermissionLogsItsGrantedEvent() {
        openCamera()
        allowWhenAsked(Manifest.permission.CAMERA)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("Logging event: camera_permission_granted") })
    }

    @Test
    fun flashTurnsOnAndOff() {
        openCamera(granted = true)
        val flash = view<ImageView>(R.id.btnFlash)
        flash.performClick()
        assertEquals(R.drawable.tr_ic_flash_on, iconOf(flash))
        flash.performClick()
        assertEquals(R.drawable.tr_ic_flash_off, iconOf(flash))
    }

    @Test
    fun photoShowsInEraserIsRecognizedAndTranslated() {
        StandInCamera.frame = printed("HELLO WORLD")
        openCamera(granted = true)
        val eraser = takePhoto()
        assertTrue(eraser.output!!.sameAs(StandInCamera.frame))
        assertEquals(R.drawable.tr_btn_done, iconOf(view(R.id.btnTakePhoto)))

        assertEquals("HELLO WORLD", recognize())
        translateResult()
    }

    @Test
    fun erasedRegionIsLeftOutOfRecognition() {
        val frame = printed("HELLO WORLD")
        StandInCamera.frame = frame
        openCamera(granted = true)
        val eraser = takePhoto()
        // a finger wipes over "WORLD", the right part of the picture
        val from = 40f + textPaint().measureText("HELLO ") - 10f
        val scale = minOf(eraser.width / 800f, eraser.height / 200f)
        val left = (eraser.width - 800 * scale) / 2
        val top = (eraser.height - 200 * scale) / 2
        for (y in 20..180 step 15) {
            val yOnScreen = top + y * scale
            swipe(eraser, left + from * scale, left + 790 * scale, yOnScreen)
        }
        val erased = eraser.output!!
        assertEquals(Color.WHITE, erased.getPixel(700, 100))
        assertEquals(frame.getPixel(60, 100), erased.getPixel(60, 100))

        assertEquals("HELLO", recognize())
    }

    @Test
    fun galleryImageIsRecognizedAndTranslatedEvenOverAnOpenEraser() {
        StandInCamera.frame = printed("")
        openCamera(granted = true)
        takePhoto()

        view<View>(R.id.btnGallery).performClick()
        allowWhenAsked(Manifest.permission.READ_MEDIA_IMAGES)
        val pick = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val image = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { printed("HELLO WORLD").compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(act.contentResolver).registerInputStreamSupplier(image) { png.toByteArray().inputStream() }
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        driver.idle()
        assertTrue(eraserView().output!!.sameAs(printed("HELLO WORLD")))

        assertEquals("HELLO WORLD", recognize())
        translateResult()
    }

    @Test
    fun blankImageGivesTheNoResultDialog() {
        StandInCamera.frame = printed("")
        openCamera(granted = true)
        takePhoto()
        view<View>(R.id.btnTakePhoto).performClick()
        driver.waitFor { dialogs<NoResultDialog>().isNotEmpty() }
        val dialog = dialogs<NoResultDialog>().single()
        assertTrue(dialogs<ResultFragment>().isEmpty())
        assertEquals(View.GONE, view<View>(R.id.mProgress).visibility)
        dialog.requireView().findViewById<View>(R.id.btnClose).performClick()
        driver.idle()
        assertTrue(dialogs<NoResultDialog>().isEmpty())
    }

    // --- driving the app ---

    private fun openCamera(granted: Boolean = false) {
        if (granted) shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        act = driver.openTranslator()
        view<View>(R.id.btnImage).performClick()
        driver.idle()
    }

    /** The user allows the permission on the screen that asks for it. */
    private fun allowWhenAsked(permission: String) {
        val ask = shadowOf(driver.app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, ask.component!!.className)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(permission), request.requestedPermissions)
        shadowOf(driver.app).grantPermissions(permission)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        driver.idle()
    }

    private fun takePhoto(): EraserView {
        view<View>(R.id.btnTakePhoto).performClick()
        driver.idle()
        assertEquals(View.VISIBLE, view<View>(R.id.layContainer).visibility)
        return eraserView()
    }

    private fun eraserView() = (view<ViewGroup>(R.id.eraserContainer)).getChildAt(0) as EraserView

    /** The second press recognizes the eraser's picture; the text shows on the result sheet. */
    private fun recognize(): String {
        view<View>(R.id.btnTakePhoto).performClick()
        driver.waitFor { dialogs<ResultFragment>().isNotEmpty() }
        return dialogs<ResultFragment>().single().requireView().findViewById<TextView>(R.id.translateText).text.toString()
    }

    /** The sheet's Translate hands the text to the translator screen, which translates it. */
    private fun translateResult() {
        dialogs<ResultFragment>().single().requireView().findViewById<View>(R.id.btnTranslate).performClick()
        driver.idle()
        val out = view<TextView>(R.id.txtOutputLng)
        driver.waitFor { out.text.isNotEmpty() }
        assertEquals("HELLO WORLD", view<EditText>(R.id.edtInput).text.toString())
        assertEquals("HOLA Mundo", out.text.toString())
        assertTrue(dialogs<ResultFragment>().isEmpty())
    }

    private inline fun <reified T> dialogs(): List<T> = act.supportFragmentManager.fragments.filterIsInstance<T>()

    private fun <T : View> view(id: Int): T = act.findViewById(id)

    private fun iconOf(image: ImageView): Int = shadowOf(image.drawable).createdFromResId

    private fun swipe(target: View, fromX: Float, toX: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)
            .forEach { (action, x) -> target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0)) }
    }

    private fun textPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 90f
        typeface = Typeface.DEFAULT_BOLD
    }

    /** A white picture with the text printed large in black. */
    private fun printed(text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(text, 40f, 130f, textPaint())
        return bitmap
    }
}
