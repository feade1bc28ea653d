/*
 * Drives the app's keyboard service under Robolectric as a user would, typing into a real
 * EditText. Each keyboard test starts the service by hand in the order the system would: focus the
 * field, create the service and its input view, start input on the field's connection, give the
 * window a token, then show it. Keys are pressed by dispatching a touch down and up at a key's
 * centre on the one KeyboardView in the input view. The service and input view live in lateinit
 * fields that only startKeyboardOn sets, so press, type and button work only after it has run. One
 * test instead goes from launch through the home card to the setup screen, and checks that screen
 * before and after the keyboard is enabled and selected.
 */
package com.lantavel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.inputmethodservice.Keyboard
import android.os.Binder
import android.os.IBinder
import android.os.SystemClock
import android.provider.Settings
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.activity.StartActivity
import com.lantavel.activity.home.KeyboardActivity
import com.lantavel.configure.view.KeyboardView
import com.lantavel.service.KeyboardService
import com.raltevo.lng.Lang
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import prefs.LanguagePrefs
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class KeyboardTest {
    /**
     * Kept across the helpers of one test. setupScreen stores its activity controller here, and
     * the first test reads driver.controller back to pause and resume.
     */
    private val driver = AppDriver()
    /**
     * Set by startKeyboardOn, and a later call replaces both, so keys and button then search the
     * newest input view.
     */
    private lateinit var service: KeyboardService
    private lateinit var input: View
    /**
     * Looked up again on every read, so after a second startKeyboardOn it reaches the new view.
     * single() throws if the input view holds no KeyboardView or more than one.
     */
    private val keys get() = driver.views(input).filterIsInstance<KeyboardView>().single()

    /** A tap as the finger gives it: down and up at one point of the view. */
    private fun tap(v: View, x: Float = v.width / 2f, y: Float = v.height / 2f) {
        // Both events share one down time, and the up event is stamped 50 ms later, so the gesture
        // has a short, nonzero length.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idles the driver for 200 ms after each tap, before the next key or assertion.
        driver.idle(200)
    }

    private fun press(code: Int) {
        // Finds the first key whose primary code matches. Letters are looked up by their character
        // code, so 'h' looks for 104. A code with no key throws NoSuchElementException.
        val k = keys.keyboard.keys.first { it.codes[0] == code }
        // Key coordinates are in keyboard space, so the view's left and top padding are added. For
        // a key at x=0, width 36, with left padding 4, the tap lands at x=22.
        tap(keys, (k.x + k.width / 2 + keys.paddingLeft).toFloat(), (k.y + k.height / 2 + keys.paddingTop).toFloat())
    }

    /**
     * Presses one key per character, so each character needs a key whose code is that character; a
     * space needs a key coded 32.
     */
    private fun type(text: String) = text.forEach { press(it.code) }

    /**
     * Matches the label exactly and takes the first hit, so two buttons with one label resolve to
     * the earlier one in driver.views order.
     */
    private fun button(text: String) = driver.views(input).filterIsInstance<Button>().first { it.text == text }

    /**
     * Starts the keyboard on [edit] as the system does: the service, its input view in its window,
     * and the field's input connection.
     */
    private fun startKeyboardOn(edit: EditText) {
        // Gives the field focus first, as a tapped field would have, before the keyboard binds to
        // it.
        edit.requestFocus()
        // A new service is built and created on each call.
        service = Robolectric.buildService(KeyboardService::class.java).create().get()
        // The input view is created and then set on the service before input starts.
        input = service.onCreateInputView()
        service.setInputView(input)
        // onCreateInputConnection fills this empty EditorInfo from the field, such as its input
        // type and IME options. The same object then goes to startInput, so the service sees the
        // field's settings; the Done test relies on this.
        val info = EditorInfo()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(edit.onCreateInputConnection(info), info)
        // The system hands the input-method window its token; Robolectric has no window manager to do so.
        ReflectionHelpers.callInstanceMethod<Any>(service.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        // The token has to be set on the window before this call. showWindow(true) shows the
        // window as if the user asked for it.
        service.showWindow(true)
        // Idles after showing the window, before any tap reads the view's width and height.
        driver.idle()
    }

    private fun setupScreen(): KeyboardActivity {
        // setup() runs the activity through create, start and resume. The controller is stored on
        // the driver, whose activity is then returned as a KeyboardActivity.
        driver.controller = Robolectric.buildActivity(KeyboardActivity::class.java).setup()
        return driver.activity as KeyboardActivity
    }

    /**
     * Polls the condition with 100 ms idles for up to 60 s of wall-clock time. It asserts nothing,
     * so a timeout shows only as a failure in the caller's next assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) driver.idle(100)
    }

    @Test
    fun setupScreenFromHomeCardShowsStateOpensSettingsAndPickerAndRefreshesOnReturn() {
        val main = driver.launch().runUntil(MainActivity::class.java)
        val card = driver.views(main.window.decorView).first {
            it is TextView && it.text == main.getString(com.alvolor.chattranslator.keyboard.android2022.R.string.keyboard)
        }
        var v: View = card
        // The card's label is not clickable itself, so this climbs the parents to the first
        // clickable view and clicks that.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        val act = driver.runUntil(KeyboardActivity::class.java) as KeyboardActivity
        assertEquals(KeyboardActivity::class.java, act.javaClass)
        val enable = act.findViewById<View>(R.id.btnPermission)
        val select = act.findViewById<View>(R.id.btnPicker)
        // Before the keyboard is enabled, both setup buttons are active and the permission arrow
        // is visible.
        assertTrue(enable.isEnabled && select.isEnabled)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.arrowPermission).visibility)

        enable.performClick()
        // The enable button opens the system's input-method settings screen.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(act).nextStartedActivity.action)

        // The picker is the system's: record the call the app makes to the input-method service.
        val invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker")
        // Read only for its side effect: the call goes through the invoker, so sServiceCache is
        // filled before it is saved just below.
        val imm = act.getSystemService(InputMethodManager::class.java)
        imm.isInputMethodPickerShown
        val real = ReflectionHelpers.getStaticField<Any>(invoker, "sServiceCache")
        val iface = Class.forName("com.android.internal.view.IInputMethodManager")
        val calls = mutableListOf<String>()
        // Records each method name and returns false for boolean results, 0 for int results and
        // null for everything else, so calls with primitive return types do not fail when unboxing
        // a null.
        val recorder = Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { _, m, _ ->
            calls += m.name
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        }
        // The real cache is put back in finally, so a failing click still leaves the framework's
        // own service for later calls.
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", recorder)
        try {
            select.performClick()
        } finally {
            ReflectionHelpers.setStaticField(invoker, "sServiceCache", real)
        }
        assertTrue(calls.contains("showInputMethodPickerFromClient"))

        // Back from the settings and the picker with the keyboard enabled and selected.
        driver.controller!!.pause()
        // Finds the app's own input-method service from its manifest; single() throws unless
        // exactly one service matches.
        val resolved = act.packageManager.queryIntentServices(
            Intent(InputMethod.SERVICE_INTERFACE).setPackage(act.packageName), PackageManager.GET_META_DATA
        ).single()
        val ime = InputMethodInfo(act, resolved)
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(ime))
        // Makes this input method the default, which is the state the picker leaves after a
        // choice. Both changes are made while the activity is paused, so resume reads the new
        // values.
        Settings.Secure.putString(act.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        driver.controller!!.resume()
        driver.idle()
        // With the keyboard enabled and selected, both buttons are disabled and the arrow is gone.
        assertFalse(enable.isEnabled || select.isEnabled)
        assertEquals(View.GONE, act.findViewById<View>(R.id.arrowPermission).visibility)
    }

    @Test
    fun keysTypeIntoTheFieldWithShiftAndDelete() {
        val edit = setupScreen().findViewById<EditText>(R.id.edtTest)
        startKeyboardOn(edit)
        type("hello world")
        assertEquals("hello world", edit.text.toString())
        press(Keyboard.KEYCODE_SHIFT)
        // Shift stays on across letters: "ab" comes out as "AB". A second shift press turns it
        // off, so "c" stays lower case.
        assertTrue(keys.keyboard.isShifted)
        type("ab")
        press(Keyboard.KEYCODE_SHIFT)
        type("c")
        assertEquals("hello worldABc", edit.text.toString())
        // With no selection, each delete removes the character before the cursor, so "ABc" loses
        // "c" and then "B".
        press(Keyboard.KEYCODE_DELETE)
        press(Keyboard.KEYCODE_DELETE)
        assertEquals("hello worldA", edit.text.toString())
        // With a selection, one delete removes the whole range. Characters 0 to 6 are "hello ",
        // which leaves "worldA".
        edit.setSelection(0, 6)
        press(Keyboard.KEYCODE_DELETE)
        assertEquals("worldA", edit.text.toString())
    }

    @Test
    fun doneKeyMovesOnFromASingleLineField() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two single-line text fields stacked in a bare activity, so focus has a next field to
        // move to.
        val first = EditText(host).apply { inputType = InputType.TYPE_CLASS_TEXT; isSingleLine = true }
        val second = EditText(host).apply { inputType = InputType.TYPE_CLASS_TEXT; isSingleLine = true }
        host.setContentView(LinearLayout(host).apply {
            orientation = LinearLayout.VERTICAL
            addView(first)
            addView(second)
        })
        driver.idle()
        startKeyboardOn(first)
        type("hi")
        // Done keeps the typed text and moves focus on to the second field.
        press(Keyboard.KEYCODE_DONE)
        assertEquals("hi", first.text.toString())
        assertTrue(second.hasFocus())
    }

    @Test
    fun languageButtonsOpenTheListKeepTheChoiceAndSwap() {
        val act = setupScreen()
        startKeyboardOn(act.findViewById(R.id.edtTest))
        // The two language buttons are found by their country labels: English for source and
        // Spanish for target, the pair the test expects at start.
        val source = button(act.getString(Lang.English.country))
        val target = button(act.getString(Lang.Spanish.country))

        source.performClick()
        driver.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val list = dialog.findViewById<RecyclerView>(R.id.rvLng)
        // The list holds one row for every Lang entry.
        assertEquals(Lang.entries.size, list.adapter!!.itemCount)
        val catalan = driver.views(list).filterIsInstance<CheckBox>().first { it.text == act.getString(Lang.Catalan.country) }
        // The Catalan checkbox gets a real touch rather than performClick.
        tap(catalan)
        dialog.findViewById<View>(R.id.btnDismiss).performClick()
        driver.idle()
        assertFalse(dialog.isShowing)
        assertEquals(act.getString(Lang.Catalan.country), source.text)
        // The choice is stored by its Lang ordinal in LanguagePrefs.
        assertEquals(Lang.Catalan.ordinal, LanguagePrefs.getInstance(act).getSourceIndex())

        // The first clickable image view in the input view is used as the swap control. Swapping
        // exchanges both labels and both stored indices.
        driver.views(input).filterIsInstance<ImageView>().first { it.isClickable }.performClick()
        assertEquals(act.getString(Lang.Spanish.country), source.text)
        assertEquals(act.getString(Lang.Catalan.country), target.text)
        val prefs = LanguagePrefs.getInstance(act)
        assertEquals(Lang.Spanish.ordinal to Lang.Catalan.ordinal, prefs.getSourceIndex() to prefs.getTargetIndex())

        // A keyboard started later shows the kept pair.
        startKeyboardOn(act.findViewById(R.id.edtTest))
        // In the new input view, the first two buttons are the language pair, source first.
        val pair = driver.views(input).filterIsInstance<Button>().take(2).map { it.text.toString() }
        assertEquals(listOf(act.getString(Lang.Spanish.country), act.getString(Lang.Catalan.country)), pair)
    }

    @Test
    fun translateKeyReplacesTheTypedTextAndAFailureShowsTheToast() {
        val act = setupScreen()
        val edit = act.findViewById<EditText>(R.id.edtTest)
        startKeyboardOn(edit)
        type("hello world")
        button(act.getString(R.string.kb_translate)).performClick()
        // The translation does not arrive at once, so this polls until the field text changes, for
        // up to 60 s.
        waitFor { edit.text.toString() != "hello world" }
        assertEquals("hola Mundo", edit.text.toString())

        // With source and target set to the same language, translation fails: the field keeps its
        // text and the generic error toast shows.
        LanguagePrefs.getInstance(act).setTargetIndex(Lang.Spanish.ordinal)
        LanguagePrefs.getInstance(act).setSourceIndex(Lang.Spanish.ordinal)
        button(act.getString(R.string.kb_translate)).performClick()
        driver.idle()
        assertEquals("hola Mundo", edit.text.toString())
        assertEquals(act.getString(R.string.utils_something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openAppButtonOpensTheApp() {
        val act = setupScreen()
        startKeyboardOn(act.findViewById(R.id.edtTest))
        button(act.getString(R.string.kb_open_app)).performClick()
        // The app is started through the application, so the started intent is read from the
        // application's shadow.
        val started = shadowOf(act.application).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
    }
}
