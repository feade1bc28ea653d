/*
 * Robolectric tests that drive the app through AppDriver across five areas: the copy popup reached
 * by a text-selection intent, the lock-screen and copy-tutorial dialogs on the translator screen,
 * the foreground TranslateService with its notification buttons and screen-on receiver, the
 * lock-screen word cards, and the lock-screen onboarding. Process-wide state would otherwise carry
 * from one test into the next, so @Before clears the view-model factory's cached instance and
 * @After closes and nulls the history database singleton and resets VoiceManager's static fields.
 * CopyDialogPrefs flags (don't-show-again, lock screen on, onboarding done) live across activity
 * restarts within a test and decide which screens appear. Helpers poll by idling the driver, read
 * the history DAO on a worker thread, and count a dialog as present only while its window is
 * showing.
 */
package com.alvolor

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.ui.onboarding.OnboardingActivity
import com.alvolor.copy_popup.CopyActivity
import com.alvolor.copy_popup.dilaog.CopyDialog
import com.alvolor.lock_screen.LSActivity
import com.alvolor.lock_screen.adapter.LSPageAdapter
import com.alvolor.lock_screen.alert.LSDialog
import com.alvolor.lock_screen.model.TranslateFeatures
import com.alvolor.repo.TranslateHistoryDatabase
import com.alvolor.service.TranslateService
import com.raltevo.lng.Lang
import dialogprefs.CopyDialogPrefs
import prefs.LanguagePrefs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import kotlin.concurrent.thread

/**
 * Every test in the class runs on the same simulated 360x640 dp extra-high-density screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CopyLockScreenTest {
    /**
     * JUnit builds a new instance of the class per test method, so each test gets its own driver.
     */
    private val driver = AppDriver()
    /**
     * A getter, so every use reads driver.app afresh instead of holding the value from
     * construction.
     */
    private val app get() = driver.app

    /**
     * Nulling _instance by reflection makes the next factory request build one for the current
     * test's Application instead of reusing an earlier test's.
     */
    @Before
    fun forgetEarlierApplication() {
        // The view-model factory keeps the first test's Application in a static field.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
    }

    /**
     * Runs after every test, including failed ones.
     */
    @After
    fun closeHistory() {
        // The history database is a process-wide singleton.
        val field = TranslateHistoryDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }
        (field.get(null) as TranslateHistoryDatabase?)?.close()
        // Clearing the field as well as closing the database leaves no closed instance in the
        // singleton slot for the next test.
        field.set(null, null)
        // The speak button's engine is kept in static fields.
        listOf("tts" to null, "ttsReady" to false, "pending" to null).forEach { (name, value) ->
            voice.VoiceManager::class.java.getDeclaredField(name).run { isAccessible = true; set(null, value) }
        }
    }

    /**
     * Checks done first, then idles the driver 100 ms at a time for at most 60 seconds. On timeout
     * it returns quietly, so the caller's following assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) driver.idle(100)
    }

    private fun historyHas(src: String, target: String): Boolean {
        var found = false
        // The DAO query runs on its own thread, and join waits for it. The join also makes the
        // write to found visible to this thread before it is returned.
        thread { found = TranslateHistoryDatabase.getInstance(app).translateDao().exists(src, target) }.join()
        return found
    }

    /**
     * The matched TextView is usually not the clickable element itself, so the loop climbs parents
     * until one is clickable. It assumes such an ancestor exists below the root.
     */
    private fun openTranslator(): TranslateActivity {
        val main = driver.launch().runUntil(MainActivity::class.java)
        val card = driver.views(main.window.decorView).first {
            it is TextView && it.text == main.getString(com.alvolor.chattranslator.keyboard.android2022.R.string.translate)
        }
        var v: View = card
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        return driver.runUntil(TranslateActivity::class.java) as TranslateActivity
    }

    /**
     * A fragment of type T that was dismissed or never shown counts as absent. The function is
     * reified so filterIsInstance can test the generic type at run time.
     */
    private inline fun <reified T : DialogFragment> shown(act: FragmentActivity): T? =
        act.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * Matches the button's visible text exactly; first throws if no button in the dialog's window
     * has that text.
     */
    private fun dialogButton(dialog: DialogFragment, text: String) =
        driver.views(dialog.dialog!!.window!!.decorView).filterIsInstance<Button>().first { it.text == text }

    /**
     * The item is looked up in the latest popup the app showed, so this relies on btnMore's click
     * having just opened that popup.
     */
    private fun moreMenu(act: TranslateActivity, item: Int) {
        act.findViewById<View>(R.id.btnMore).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        driver.idle()
    }

    @Test
    fun processTextOpensCopyPopupThatTranslatesSavesHistoryAndTakesThePickedPair() {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, "hello world")
        // single requires exactly one activity in this package that handles the intent; zero or
        // several throw here.
        val target = app.packageManager.queryIntentActivities(intent, 0).single { it.activityInfo.packageName == app.packageName }
        // Setting the class name makes the intent explicit, so the driver starts the resolved
        // activity directly.
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name)
        val act = driver.start(intent).activity
        assertEquals(CopyActivity::class.java, act.javaClass)
        assertEquals("hello world", act.findViewById<EditText>(R.id.edtInput).text.toString())
        val output = act.findViewById<TextView>(R.id.txtOutputLng)
        waitFor { output.text.isNotEmpty() }
        assertEquals("hola Mundo", output.text.toString())
        // The history row is written after the output shows, so the test waits for it separately
        // before asserting.
        waitFor { historyHas("hello world", "hola Mundo") }
        assertTrue(historyHas("hello world", "hola Mundo"))

        // Swap the pair and translate again: Spanish to English.
        act.findViewById<View>(R.id.swapLng).performClick()
        act.findViewById<EditText>(R.id.edtInput).setText("hola")
        act.findViewById<View>(R.id.btnTranslate).performClick()
        // Output is not cleared before the second translation, so the wait ends when the text
        // differs from the first result.
        waitFor { output.text.toString() != "hola Mundo" }
        assertEquals("hello", output.text.toString())
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.btnTranslate).visibility)
    }

    @Test
    fun lockScreenDialogEnablesWithOverlayPermissionAndDisables() {
        val act = openTranslator()
        // First open: the dialog comes up by itself while don't-show-again is unset.
        val dialog = shown<LSDialog>(act)!!
        val dontShow = driver.views(dialog.dialog!!.window!!.decorView).filterIsInstance<CheckBox>().single()
        assertFalse(dontShow.isChecked)
        dontShow.performClick()
        // The preference is written on the checkbox click itself, before any dialog button is
        // pressed.
        assertTrue(dontShow.isChecked && CopyDialogPrefs[act].isDontShowAgain())

        dialogButton(dialog, act.getString(R.string.tr_word_ls_enable)).performClick()
        // Without the overlay permission, Enable starts the system settings screen for a result
        // instead of turning the lock screen on.
        val ask = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        // The package: data URI points the settings screen at this app.
        assertEquals(Uri.parse("package:" + act.packageName), ask.data)
        // The permission is granted in the shadow before the result is delivered. The checks that
        // follow depend on this: flag set, service started, dialog gone.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, null)
        driver.idle()
        assertTrue(CopyDialogPrefs[act].isLockScreenOn())
        // nextStartedService removes the entry it returns, so later checks see only services
        // started after this one.
        assertEquals(TranslateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(shown<LSDialog>(act))

        // From the more-menu it opens whatever the flag, now offering to disable.
        moreMenu(act, R.id.btnLs)
        // Because the lock screen is now on, the dialog's button reads disable rather than enable.
        val again = shown<LSDialog>(act)!!
        dialogButton(again, act.getString(R.string.tr_word_ls_disable)).performClick()
        driver.idle()
        assertFalse(CopyDialogPrefs[act].isLockScreenOn())
        // Disabling stops the same service class that enabling started.
        assertEquals(TranslateService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // The next start of the translator keeps the don't-show-again choice.
        driver.start(act.intent)
        driver.idle()
        assertNull(shown<LSDialog>(driver.activity as FragmentActivity))
    }

    @Test
    fun copyTutorialFromTheMoreMenuKeepsDontShowAgain() {
        val act = openTranslator()
        // In this test don't-show-again is unset, so the lock-screen dialog may come up first. If
        // it does, it is closed, so only the copy dialog is being looked for.
        shown<LSDialog>(act)?.let { dialogButton(it, act.getString(R.string.extras_close)).performClick() }
        driver.idle()

        moreMenu(act, R.id.btnCopy)
        val dialog = shown<CopyDialog>(act)!!
        val dontShow = driver.views(dialog.dialog!!.window!!.decorView).filterIsInstance<CheckBox>().single()
        assertFalse(dontShow.isChecked)
        dontShow.performClick()
        // The dialog is dismissed directly; the checkbox choice was already stored by the click,
        // as the check at the end shows.
        dialog.dismiss()
        driver.idle()

        // Not forced, it stays away; from the menu it opens with the choice kept.
        CopyDialog().showDialog(act, false)
        driver.idle()
        assertNull(shown<CopyDialog>(act))
        moreMenu(act, R.id.btnCopy)
        val again = shown<CopyDialog>(act)!!
        assertTrue(driver.views(again.dialog!!.window!!.decorView).filterIsInstance<CheckBox>().single().isChecked)
    }

    @Test
    fun serviceNotificationOpensTheTranslatorOnEachFeatureAndScreenOnOpensTheLockScreen() {
        val prefs = CopyDialogPrefs[app]
        // The lock screen is on but onboarding is not done, so creating the service is expected to
        // start the onboarding activity.
        prefs.setLockScreenOn(true)
        val service = Robolectric.buildService(TranslateService::class.java).create()
        // The lock-screen onboarding comes first while it is not done.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Flags 0 and start id 1; the screen-on delivery below uses start id 2.
        service.startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertTrue(notification.flags and Notification.FLAG_FOREGROUND_SERVICE != 0)

        // Applying the notification's RemoteViews into a throwaway FrameLayout yields real views
        // whose clicks fire the buttons' actions.
        val buttons = notification.contentView.apply(app, FrameLayout(app))
        val features = mapOf(
            R.id.btnTypeText to TranslateFeatures.TEXT, R.id.btnVoice to TranslateFeatures.VOICE,
            R.id.btnCamera to TranslateFeatures.CAMERA, R.id.btnBubble to TranslateFeatures.BUBBLE
        )
        // Each click is followed at once by reading the next started activity, so every map entry
        // pairs a button id with the intent that button launched.
        val opened = features.mapValues { (id, _) ->
            buttons.findViewById<View>(id).performClick()
            shadowOf(app).nextStartedActivity
        }
        opened.forEach { (id, intent) ->
            assertEquals(TranslateActivity::class.java.name, intent.component!!.className)
            // The extra carries the TranslateFeatures constant, compared here by equality with the
            // map's value.
            assertEquals(features[id], intent.getSerializableExtra("notif_button_id"))
        }
        val camera = driver.start(opened[R.id.btnCamera]!!).activity as TranslateActivity
        driver.idle()
        // The camera intent leads the nav host to cameraFragment as its current destination.
        assertEquals(R.id.cameraFragment, camera.findNavController(R.id.tr_nav_host_fragment_content_main).currentDestination!!.id)
        val voice = driver.start(opened[R.id.btnVoice]!!).activity as TranslateActivity
        assertEquals(TranslateFeatures.VOICE, voice.autoStartFeature)

        // Screen on: the receiver asks the service to open the lock screen.
        shadowOf(app).clearNextStartedActivities()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        driver.idle()
        // The receiver asks for the service through an intent. The test passes that intent to the
        // same service controller as its second start.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(LSActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Destroyed before a second service is built, so the two do not run at once.
        service.destroy()

        // Onboarding done: a new service goes straight on.
        prefs.setOnboardingDone(true)
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildService(TranslateService::class.java).create().startCommand(0, 1)
        // With onboarding done, creating and starting the service launches no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun screenOnShowsWordCardsInTheUsersLanguageWithFavouriteMeaningAndSpeech() {
        CopyDialogPrefs[app].apply { setLockScreenOn(true); setOnboardingDone(true) }
        // The target language is stored as an index into Lang, here French's ordinal.
        LanguagePrefs[app].setTargetIndex(Lang.French.ordinal)
        val service = Robolectric.buildService(TranslateService::class.java).create().startCommand(0, 1)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        driver.idle()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        // The lock screen is started from the intent the service issued on screen-on.
        val act = driver.start(shadowOf(app).nextStartedActivity).activity as LSActivity
        val pager = act.findViewById<ViewPager>(R.id.mPager)
        // Pages are added asynchronously, so the pager may have no children at first.
        waitFor { pager.childCount > 0 }
        assertTrue(pager.adapter!!.count > 1)
        // The first card: the word, its meaning in French, its description; no backgrounds saved.
        val page = pager.getChildAt(0)
        val meaning = page.findViewById<TextView>(R.id.meaning)
        // The page's TextViews in tree order: word, its French meaning, its description.
        assertEquals(listOf("Good morning", "Bonjour", "A greeting used before noon."),
            driver.views(page).filterIsInstance<TextView>().map { it.text.toString() })
        // Compares the resource id the first ImageView's drawable was created from.
        assertEquals(R.drawable.tr_sunrise, shadowOf(driver.views(page).filterIsInstance<ImageView>()[0].drawable).createdFromResId)

        page.findViewById<View>(R.id.showTranslate).performClick()
        // showTranslate toggles the meaning: the first tap hides it, the second shows it again.
        assertEquals(View.GONE, meaning.visibility)
        page.findViewById<View>(R.id.showTranslate).performClick()
        assertEquals(View.VISIBLE, meaning.visibility)

        // Favourite: the row is saved, and the cards read it back when they reload.
        val adapter = pager.adapter as LSPageAdapter
        // The current list reference is kept so the wait below can detect a reload.
        val before = adapter.wordList
        page.findViewById<View>(R.id.btnFav).performClick()
        // !== compares references, so the wait ends only when the adapter gets a new list object;
        // a list changed in place would not end it.
        waitFor { adapter.wordList !== before }
        assertTrue(adapter.wordList[0].isFavorite())
        var fav = false
        // Looked up by the source word, off the test thread like historyHas.
        thread { fav = TranslateHistoryDatabase.getInstance(app).translateDao().isFavorite("Good morning") }.join()
        assertTrue(fav && historyHas("Good morning", "Bonjour"))

        page.findViewById<View>(R.id.btnSpeak).performClick()
        // The shadow engine does not initialise by itself. The click comes first, so the spoken
        // text appearing only after onInit shows the speak request is held until the engine is
        // ready.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Good morning", tts.lastSpokenText)

        // Paging to the last card and back keeps only the current card and its neighbours.
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        pager.setCurrentItem(0, false)
        driver.idle()
        // ViewPager's default offscreen limit is 1, so at page 0 it keeps page 0 and page 1: two
        // children.
        assertEquals(2, pager.childCount)
        service.destroy()
    }

    @Test
    fun lockScreenOnboardingPagesThroughNextMarksItselfDoneAndGoesOn() {
        CopyDialogPrefs[app].setLockScreenOn(true)
        Robolectric.buildService(TranslateService::class.java).create()
        val seen = mutableListOf<String>()
        // A second driver whose callback collects every string it reports, trimmed; it starts the
        // onboarding intent left by the service.
        val flow = AppDriver { seen += it.trim() }.start(shadowOf(app).nextStartedActivity)
        assertEquals(OnboardingActivity::class.java, flow.activity.javaClass)
        assertFalse(CopyDialogPrefs[app].isOnboardingDone())
        // The driver taps each page's Next as a user would, until the onboarding hands on.
        assertEquals(MainActivity::class.java, flow.runUntil(MainActivity::class.java).javaClass)
        val titles = listOf(R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3).map(app::getString)
        assertEquals(listOf(titles[0], "Next", titles[1], "Next", titles[2], "Start"),
            seen.filter { it in titles || it == "Next" || it == "Start" })
        assertTrue(CopyDialogPrefs[app].isOnboardingDone())
    }
}
