/*
 * Robolectric tests of the text translator screen. Three AppDriver extensions handle setup: one
 * reaches TranslateActivity through the home card, one polls until a condition holds and fails on
 * timeout, and one resets the history database singleton. The tests cover language spinners and
 * their preferences, language detection while typing, translation with an interstitial ad
 * callback, history rows, the favourites sheet, copy and speech, voice input, error toasts, and a
 * download-only translator request. @After resets the static state these touch (database,
 * VoiceManager, ModuleAds callback, MSearchableSpinner.touchToggled). Each test must call open()
 * first, which sets the lateinit act that every private helper reads.
 */
package com.alvolor

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.repo.TranslateHistoryDatabase
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.ModuleAds
import com.raltevo.ITranslator
import com.raltevo.views.spinner.MSearchableSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import prefs.LanguagePrefs

/** Opens the translator as a user does: the main screen's "Translate" home card. */
internal fun AppDriver.openTranslator(): TranslateActivity {
    val main = launch().runUntil(MainActivity::class.java)
    val title = main.getString(com.alvolor.chattranslator.keyboard.android2022.R.string.translate)
    // Unlike a whole-window search, this looks only inside the rv_home list, so a TextView with
    // the same text elsewhere on the screen is not picked.
    var card: View = views(main.findViewById(com.alvolor.chattranslator.keyboard.android2022.R.id.rv_home))
        .first { it is TextView && it.text == title }
    while (!card.isClickable) card = card.parent as View
    card.performClick()
    return runUntil(TranslateActivity::class.java) as TranslateActivity
}

/** Runs the app until [done] holds (apertium, tesseract and Room answer from other threads). */
internal fun AppDriver.waitFor(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 60_000
    // done is checked before any idling, so a condition that already holds returns at once.
    while (!done()) {
        // Fails with "timed out" once 60 seconds have passed, instead of returning and leaving the
        // caller to fail later.
        assertTrue("timed out", System.currentTimeMillis() < until)
        idle(100)
        // After each 100 ms idle, a 20 ms real sleep gives background threads time to post their
        // answers.
        Thread.sleep(20)
    }
}

/** The history database is a singleton that outlives the test's application. */
internal fun resetHistoryDatabase() {
    // Closes the database and nulls the field, so no closed instance stays in the slot.
    TranslateHistoryDatabase::class.java.getDeclaredField("database").run {
        isAccessible = true
        (get(null) as TranslateHistoryDatabase?)?.close()
        set(null, null)
    }
}

/** Issue 5: the text translator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TranslatorTest {

    private val driver = AppDriver()
    /**
     * Set by open(); any helper used before it throws UninitializedPropertyAccessException.
     */
    private lateinit var act: TranslateActivity

    @After
    fun resetProcessState() {
        resetHistoryDatabase()
        listOf("tts" to null, "ttsReady" to false).forEach { (name, value) ->
            voice.VoiceManager::class.java.getDeclaredField(name).run { isAccessible = true; set(null, value) }
        }
        // A null callback keeps one test's recording ad callback out of the next test.
        ModuleAds.setCallback(null)
        // A static flag on the spinner class, so a value left by one test's pick() would otherwise
        // carry over.
        MSearchableSpinner.touchToggled = false
    }

    @Test
    fun spinnersPickAndSwapLanguagesKeptInPrefs() {
        open()
        // English to Spanish is the pair before any pick.
        assertEquals("English" to "Spanish", spinner(R.id.inputSpinner).selectedItem to spinner(R.id.outputSpinner).selectedItem)
        pick(spinner(R.id.inputSpinner), "French")
        pick(spinner(R.id.outputSpinner), "German")
        val prefs = LanguagePrefs[act]
        // Preferences store language codes, not the names the spinners show.
        assertEquals("fr" to "de", prefs.sourceLang to prefs.targetLang)

        click(R.id.swapLng)
        assertEquals("German" to "French", spinner(R.id.inputSpinner).selectedItem to spinner(R.id.outputSpinner).selectedItem)
        // The swap exchanges both spinners and the stored codes together.
        assertEquals("de" to "fr", prefs.sourceLang to prefs.targetLang)
    }

    @Test
    fun typingDetectsLanguageAndTapSetsSource() {
        open()
        // typed key by key: detection runs at every fifth character
        "buenos días".forEach { view<EditText>(R.id.edtInput).append(it.toString()); driver.idle(100) }
        val detected = view<TextView>(R.id.detectLng)
        driver.waitFor { detected.text.isNotEmpty() }
        assertEquals("Spanish", detected.text.toString())

        click(R.id.detectLng)
        // Tapping the detected label sets the source spinner and the stored source code.
        assertEquals("Spanish", spinner(R.id.inputSpinner).selectedItem)
        assertEquals("es", LanguagePrefs[act].sourceLang)
    }

    @Test
    fun translateShowsResultSavesHistoryNewestFirstAndRunsInterstitial() {
        open()
        val adKeys = mutableListOf<String?>()
        ModuleAds.setCallback(object : ConfigurationWithAds.Callback {
            // Records the key and runs the runnable at once, so the flow waiting on the ad carries
            // on.
            override fun showModuleAd(runnable: Runnable?, key: String?, force: Boolean) { adKeys += key; runnable?.run() }
            override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}
            override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        })

        assertEquals("hola Mundo", translate("hello world"))
        // One translation asks for exactly one interstitial, under the key m_translate_inters.
        assertEquals(listOf<String?>("m_translate_inters"), adKeys)
        // The first row is awaited before the swap, so the two rows are saved in a known order.
        driver.waitFor { historySize() == 1 }
        click(R.id.swapLng)
        assertEquals("good morning", translate("buenos días"))

        // Clearing the field makes the history list visible; while the field has text it stays
        // hidden and rows() returns nothing.
        view<EditText>(R.id.edtInput).setText("")
        driver.waitFor { historyRows().size == 2 }
        // The newer translation comes first.
        assertEquals(listOf("buenos días: good morning", "hello world: hola Mundo"), historyRows().map { it.first })

        // back on the translator's home: an ordinary result that tells something was done
        act.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // The result intent carries isAnythingDone set to true after a translation.
        assertTrue(shadowOf(act).resultIntent.getBooleanExtra(TranslateActivity.isAnythingDone, false))
    }

    @Test
    fun historyRowsSpeakFavouriteAndDelete() {
        open()
        translate("hello world")
        view<EditText>(R.id.edtInput).setText("")
        driver.waitFor { historyRows().size == 1 }
        // Declared as a function so each use reads the row again, since rows are rebound after
        // every change.
        fun row() = historyRows()[0].second

        row().findViewById<View>(R.id.btnItemAction).performClick()
        val tts = engineReady()
        // The target text is spoken in the target language's locale, es.
        assertEquals("hola Mundo" to "es", tts.lastSpokenText to tts.currentLanguage?.language)

        row().findViewById<View>(R.id.btnItemFav).performClick()
        // Icon changes arrive asynchronously, so each toggle is waited for by the resource id of
        // the drawable.
        driver.waitFor { iconOf(row().findViewById(R.id.btnItemFav)) == R.drawable.tr_ic_fav_result }
        row().findViewById<View>(R.id.btnItemFav).performClick()
        driver.waitFor { iconOf(row().findViewById(R.id.btnItemFav)) == R.drawable.tr_ic_fav_passive }

        row().findViewById<View>(R.id.btnItemDelete).performClick()
        driver.waitFor { historyRows().isEmpty() }
    }

    @Test
    fun favouriteButtonTogglesNewestRowAndFavouritesSheetListsSharesAndUnfavourites() {
        open()
        translate("hello")
        driver.waitFor { historySize() == 1 }
        translate("hello world")
        driver.waitFor { historySize() == 2 }
        // btnFav marks the newest history row only; the earlier "hello" row is not marked.
        click(R.id.btnFav)
        assertEquals(R.drawable.tr_ic_add_fav, iconOf(view(R.id.btnFav)))

        val sheet = openFavourites()
        driver.waitFor { sheetRows(sheet).size == 1 }
        // The sheet lists favourites only, so just one of the two history rows appears.
        assertEquals(listOf("hello world: hola Mundo"), sheetRows(sheet).map { it.first })
        sheetRows(sheet)[0].second.findViewById<View>(R.id.btnItemAction).performClick()
        val chooser = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The action button shares the target text through a chooser, whose EXTRA_INTENT carries
        // it as EXTRA_TEXT.
        assertEquals("hola Mundo", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // un-favoured in the sheet: the sheet says it has none; the history keeps both rows
        sheetRows(sheet)[0].second.findViewById<View>(R.id.btnItemFav).performClick()
        val noFav = sheet.requireView().findViewById<TextView>(R.id.txtNoFav)
        driver.waitFor { noFav.visibility == View.VISIBLE }
        assertEquals(act.getString(R.string.tr_no_fav_yet), noFav.text.toString())
        // Un-favouriting in the sheet leaves both history rows in place.
        assertEquals(2, historySize())
    }

    @Test
    fun favouritesSheetDeletesAndFavouriteButtonThenFindsNoRow() {
        open()
        translate("hello world")
        driver.waitFor { historySize() == 1 }
        click(R.id.btnFav)
        val sheet = openFavourites()
        driver.waitFor { sheetRows(sheet).size == 1 }
        sheetRows(sheet)[0].second.findViewById<View>(R.id.btnItemDelete).performClick()
        val noFavourites = sheet.requireView().findViewById<View>(R.id.txtNoFav)
        // Deleting from the sheet removes the history row as well, not only the favourite mark.
        driver.waitFor { historySize() == 0 && noFavourites.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noFavourites.visibility)
        sheet.dismiss()

        // the result still shows, but no history row is left to mark
        click(R.id.btnFav)
        // With the row gone, btnFav adds no row.
        assertEquals(0, historySize())
    }

    @Test
    fun copyAndSpeakTheResult() {
        open()
        translate("hello world")
        click(R.id.btnCopy)
        val clip = act.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("hola Mundo", clip.getItemAt(0).text.toString())
        // A toast confirms the copy, using the utils module's string.
        assertEquals(act.getString(com.utils.R.string.utils_text_copied), ShadowToast.getTextOfLatestToast())

        click(R.id.btnSpeak)
        assertEquals("hola Mundo", engineReady().lastSpokenText)
    }

    @Test
    fun voiceInputFillsTheFieldAndTranslates() {
        open()
        // The permission is granted before the tap, so the voice button goes on to the recognizer.
        shadowOf(act.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(R.id.btnVoice)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer's language comes from the source code, en.
        assertEquals("en", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val dialog = act.supportFragmentManager.findFragmentByTag("voice_dialog") as DialogFragment
        recognizer.triggerOnPartialResults(heard("hello"))
        driver.idle()
        // Partial results show in the voice dialog while it is open.
        assertEquals("hello", dialog.requireView().findViewById<TextView>(R.id.txtPartialResult).text.toString())

        recognizer.triggerOnResults(heard("hello world"))
        val out = view<TextView>(R.id.txtOutputLng)
        driver.waitFor { out.text.isNotEmpty() }
        assertEquals("hello world" to "hola Mundo", view<EditText>(R.id.edtInput).text.toString() to out.text.toString())
        // Final results fill the input, translate it and remove the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun emptyInputAndUnsupportedPairsShowTheirMessages() {
        open()
        // With empty input, the translate button shows the can-not-translate toast.
        click(R.id.btnTranslate)
        assertEquals(act.getString(R.string.tr_can_not_translate), ShadowToast.getTextOfLatestToast())

        // Picking English as the target makes both sides English, which the screen reports as not
        // supported.
        pick(spinner(R.id.outputSpinner), "English") // as the source
        view<EditText>(R.id.edtInput).setText("hello")
        click(R.id.btnTranslate)
        assertEquals(act.getString(R.string.tr_lang_not_supported), ShadowToast.getTextOfLatestToast())

        // English -> French: apertium has no such pair, so its model cannot be had
        pick(spinner(R.id.outputSpinner), "French")
        click(R.id.btnTranslate)
        driver.waitFor { ShadowToast.getTextOfLatestToast() == act.getString(R.string.tr_something_went_wrong) }
        // After the failure the loading overlay is hidden again.
        assertEquals(View.GONE, view<View>(R.id.layLoading).visibility)

        // the failure does not block the next translation
        pick(spinner(R.id.outputSpinner), "Spanish")
        assertEquals("hola", translate("hello"))
    }

    /** The hidden messenger's model download: only the download is reported, no empty translation. */
    @Test
    fun downloadOnlyRequestReportsNoTranslation() {
        val calls = mutableListOf<String>()
        ITranslator(driver.app, object : ITranslator.TranslationCallback {
            override fun translateSuccess(translatedText: String) { calls += "translated '$translatedText'" }
            override fun translateFailed() { calls += "translate failed" }
            override fun downloadSuccess() { calls += "downloaded" }
            override fun downloadFailed() { calls += "download failed" }
            override fun downloadCancelled() { calls += "cancelled" }
        }).downloadDictionaries()
        driver.waitFor { calls.isNotEmpty() }
        // After the first callback, a 500 ms sleep and another idle give any later callback time
        // to arrive, so the check proves exactly one call.
        Thread.sleep(500)
        driver.idle()
        assertEquals(listOf("downloaded"), calls)
    }

    // --- driving the translator ---

    private fun open() {
        act = driver.openTranslator()
    }

    /**
     * The cast to T is unchecked; a wrong type fails where the value is used.
     */
    private fun <T : View> view(id: Int): T = act.findViewById(id)

    private fun spinner(id: Int): Spinner = view(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        driver.idle()
    }

    /** Picks a language the way a user does: a tap on the spinner opens its searchable list. */
    private fun pick(spinner: Spinner, name: String) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down then an up at (5, 5) inside the spinner, the tap that opens its searchable
            // list.
            spinner.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 5f, 5f, 0))
        }
        // The list's dialog is taken as the most recent AlertDialog.
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        val list = driver.views(dialog.window!!.decorView).filterIsInstance<ListView>().single()
        // First list position whose item equals the name; throws if the language is not listed.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        list.performItemClick(null, position, position.toLong())
        // Idles 600 ms so the pick settles before the caller reads spinners or preferences.
        driver.idle(600)
    }

    private fun translate(text: String): String {
        val out = view<TextView>(R.id.txtOutputLng)
        // The output is cleared first, so the wait also ends when the new result equals the
        // previous one.
        out.text = ""
        view<EditText>(R.id.edtInput).setText(text)
        view<View>(R.id.btnTranslate).performClick()
        driver.waitFor { out.text.isNotEmpty() }
        return out.text.toString()
    }

    /** Shown rows of a list: "source: target" and the row's view. */
    private fun rows(list: RecyclerView): List<Pair<String, View>> =
        if (!list.isShown) emptyList() else (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            row.findViewById<TextView>(R.id.txtSrc).text.toString() + ": " +
                row.findViewById<TextView>(R.id.txtTarget).text.toString() to row
        }

    private fun historyRows() = rows(view(R.id.rvHistory))

    /** Rows the history holds, shown or not (it hides while the field has text). */
    private fun historySize() = view<RecyclerView>(R.id.rvHistory).adapter!!.itemCount

    private fun sheetRows(sheet: DialogFragment) = rows(sheet.requireView().findViewById(R.id.rvFav))

    private fun openFavourites(): DialogFragment {
        click(R.id.btnMore)
        shadowOf(act.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnFav).performClick()
        driver.idle()
        // Found by simple class name; if several are added, the last one is taken.
        return act.supportFragmentManager.fragments.last { it.javaClass.simpleName == "FavListFragment" } as DialogFragment
    }

    /** The text-to-speech engine that the app started reports it is ready, as a device's does. */
    private fun engineReady(): ShadowTextToSpeech {
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test reports the engine as initialised, as a device's engine would.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        return tts
    }

    private fun iconOf(image: ImageView): Int = shadowOf(image.drawable).createdFromResId

    private fun heard(text: String) = Bundle().apply {
        // The final or partial recognition result is packaged the way SpeechRecognizer delivers
        // it, under RESULTS_RECOGNITION.
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }
}
