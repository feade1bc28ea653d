/*
 * Walks the speech-translation feature from launch under Robolectric. The home card opens
 * SpeechMainActivity, the dialogs set the language pair, Next leads to the translate screen, and
 * the mic opens a speech dialog that Robolectric's shadow recognizer feeds. The helpers read the
 * speech field that openSpeech sets, so each one that touches views or fragments needs openSpeech
 * to have run first. A resolvable recognition service is registered before the mic is used, and
 * recognized words are injected as recognizer results. This lets the tests check the translation
 * and the copy, listen and share actions from end to end.
 */
package com.rallelix

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.rallelix.ui.dialog.SpeechDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import com.alvolor.chattranslator.keyboard.android2022.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SpeechTest {

    /**
     * JUnit 4 makes a new instance of the class for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()
    /**
     * Set by openSpeech, then read by text, pick, navFragments and openMic.
     */
    private lateinit var speech: SpeechMainActivity

    /**
     * The default view-model factory keeps the Application of the first test in a static field; a new
     * process (each test here) starts without it.
     */
    @Before
    @After
    fun newProcess() {
        // Sets the private static _instance to null by reflection. Clearing it after each test as
        // well leaves no Application behind for other test classes.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Climbs to the first clickable ancestor. It stops at the root once the parent is no longer a
     * View, and returns the root even if that is not clickable.
     */
    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)

    private fun text(id: Int) = speech.findViewById<TextView>(id).text.toString()

    /** From the launcher to the main screen, then its home card "speech translation". */
    private fun openSpeech(): SpeechMainActivity {
        val main = driver.launch().runUntil(MainActivity::class.java)
        // Finds the card by its label text inside the home list.
        val card = driver.views(main.findViewById<RecyclerView>(AppR.id.rv_home))
            .first { it is TextView && it.text == main.getString(AppR.string.speech_translation) }
        clickable(card).performClick()
        // Kept in speech for the helpers, and also returned.
        speech = driver.runUntil(SpeechMainActivity::class.java) as SpeechMainActivity
        return speech
    }

    private fun pick(sourceSide: Boolean, language: String) {
        speech.findViewById<View>(if (sourceSide) R.id.layout_source_lang else R.id.layout_target_lang).performClick()
        driver.idle()
        // Takes the last DialogFragment as the one the click just opened.
        val dialog = speech.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // Finds the language row by its exact label and clicks its clickable ancestor.
        clickable(driver.views(dialog.requireView()).first { it is TextView && it.text == language }).performClick()
        driver.idle()
    }

    /**
     * The speech dialog is hosted by the navigation host's child manager, not by the activity's
     * own manager.
     */
    private fun navFragments() =
        (speech.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_speech_main) as NavHostFragment)
            .childFragmentManager.fragments

    /**
     * Polls with 100 ms idles up to the given number of seconds, then asserts, so a timeout fails
     * right here.
     */
    private fun waitFor(seconds: Int = 60, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < until) driver.idle(100)
        assertTrue(done())
    }

    /** Next, then the mic once the translator is ready; the speech dialog it opened. */
    private fun openMic(): SpeechDialog {
        val pm = shadowOf(speech.packageManager)
        // SpeechRecognizer looks for services that handle RecognitionService.SERVICE_INTERFACE, so
        // registering one lets recognition count as available.
        pm.addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "test.recognizer"; name = "test.recognizer.Service" }
        })
        speech.findViewById<View>(R.id.btn_next).performClick()
        driver.idle()
        // The mic is pressed again on every poll, because a press made before the translator is
        // ready opens no dialog.
        waitFor {
            speech.findViewById<View>(R.id.image_voice_).performClick()
            driver.idle()
            navFragments().any { it is SpeechDialog }
        }
        // Exactly one speech dialog is expected.
        return navFragments().filterIsInstance<SpeechDialog>().single()
    }

    private fun recognize(words: String) {
        // Delivers the words as the only candidate under RESULTS_RECOGNITION on the newest
        // recognizer.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
        })
        // Waits until the target text shows a translation.
        waitFor { text(R.id.text_target_lang).isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "de-w360dp-h640dp-xhdpi")
    fun firstRunSeedsLanguagesFromDeviceLocaleOnce() {
        openSpeech()
        // Under a German locale, the first run seeds German as the source and English (UK) as the
        // target.
        assertEquals(listOf("German", "English (UK)"), listOf(text(R.id.text_lang_1), text(R.id.text_lang_2)))
        pick(true, "French")
        // The pick survives finishing and reopening, so the locale seeds the pair only on the
        // first run.
        speech.finish()
        openSpeech()
        assertEquals("French", text(R.id.text_lang_1))
    }

    @Test
    fun pickEachLanguageFromDialogAndSwap() {
        openSpeech()
        // Without a locale qualifier, the pair starts as English (UK) to Spanish.
        assertEquals(listOf("English (UK)", "Spanish"), listOf(text(R.id.text_lang_1), text(R.id.text_lang_2)))
        pick(true, "French")
        pick(false, "German")
        assertEquals(listOf("French", "German"), listOf(text(R.id.text_lang_1), text(R.id.text_lang_2)))
        (speech.findViewById<View>(R.id.image_change_lang).parent as View).performClick()
        driver.idle()
        assertEquals(listOf("German", "French"), listOf(text(R.id.text_lang_1), text(R.id.text_lang_2)))
    }

    @Test
    fun nextOpensTranslateScreenWithThePair() {
        openSpeech()
        pick(false, "German")
        speech.findViewById<View>(R.id.btn_next).performClick()
        driver.idle()
        // The translate screen shows the chosen pair.
        assertEquals(listOf("English (UK)", "German"), listOf(text(R.id.first_selected_lang), text(R.id.second_selected_lang)))
    }

    @Test
    fun micAsksForRecordAudioThenTranslatesWhatWasRecognized() {
        openSpeech()
        openMic()
        // The mic asks only for RECORD_AUDIO, and no recognizer exists before it is granted.
        val request = shadowOf(speech).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Grants the permission on the app and hands the result to the activity, as the system
        // would after its dialog.
        shadowOf(driver.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        @Suppress("DEPRECATION")
        speech.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        driver.idle()
        val listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent
        // The recognizer listens in the source's language tag, en-GB for English (UK).
        assertEquals("en-GB", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognize("good morning")
        // Once results arrive, the dialog closes and both texts show.
        assertTrue(navFragments().none { it is SpeechDialog })
        assertEquals(listOf("good morning", "buenos días"), listOf(text(R.id.text_source_lang), text(R.id.text_target_lang)))
    }

    @Test
    fun recognizerErrorShowsItsMessageAndTryAgainListensAgain() {
        // Granting the permission up front lets the mic start listening without the permission
        // step.
        shadowOf(driver.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openSpeech()
        val dialog = openMic().requireView()
        val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // ERROR_NO_MATCH leaves the dialog showing only its message and a try-again option.
        shadowOf(first).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        driver.idle()
        assertEquals(listOf("No match found", "Try again"), driver.visibleTexts(dialog))
        dialog.findViewById<View>(R.id.text_lang_try_again).performClick()
        driver.idle()
        // Trying again creates a new recognizer instead of reusing the first one.
        assertNotSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals(listOf(speech.getString(R.string.speech_say_something), "English (UK)"), driver.visibleTexts(dialog))
    }

    @Test
    fun copyListenAndShareActOnTheTranslation() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openSpeech()
        openMic()
        recognize("good morning")

        speech.findViewById<View>(R.id.image_copy).performClick()
        val clip = speech.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("buenos días", clip.getItemAt(0).text.toString())

        // Spanish has to be available to the shadow engine before it can speak.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        speech.findViewById<View>(R.id.image_listen).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Finishes the engine's initialization by hand; the text is spoken only after it succeeds.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("buenos días", tts.lastSpokenText)
        assertEquals("es", tts.currentLanguage.language)
        // Listening again speaks through a new engine and shuts the earlier one down.
        speech.findViewById<View>(R.id.image_listen).performClick()
        assertTrue(tts.isShutdown)

        speech.findViewById<View>(R.id.image_share).performClick()
        // Share wraps a plain text intent in a chooser, and the inner intent carries the
        // translation.
        val chooser = shadowOf(speech).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("buenos días", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
