/*
 * Tests the consent mediation wiring against the app's main screen: the consent handler that
 * content providers set up at start, the ad-privacy row's GDPR dialog and the answer it stores,
 * the bottom-sheet dialog's dismiss callback, and an event inspector that starts only in
 * debuggable builds. newProcess runs before and after each test and wipes the static state that
 * providers create, so that startProviders can act like a fresh process start. The application
 * flags are left non-debuggable unless a test sets them.
 */
package com.github.zaltetor.mediation

import analytics.Analytics
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.startup.AppInitializer
import com.alvolor.chattranslator.keyboard.android2022.AppDriver
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.github.zaltetor.mediation.consent.ZalteTorConsentMain
import com.github.zaltetor.mediation.consent.dialog.ZalteTorBottomGDPRDialog
import com.github.zaltetor.mediation.consent.dialog.ZalteTorNormalGDPRDialog
import com.google.android.material.navigation.NavigationView
import events.EventHooks
import inspector.EventInspector
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.alvolor.chattranslator.keyboard.android2022.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConsentTest {
    private val driver = AppDriver()
    /**
     * A getter, so each use reads driver.app and never keeps a copy of it.
     */
    private val app get() = driver.app

    /** Creates the manifest's content providers, as Android does when the process starts (Robolectric does not). */
    private fun startProviders() {
        // GET_PROVIDERS fills info.providers. Each provider class is loaded by name and created
        // with its manifest info, which runs its onCreate.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** What the providers set up lives in static fields, which a new process starts without. */
    @Before
    @After
    fun newProcess() {
        ZalteTorConsentMain.setHandler(null)
        // Clearing the private sInstance field by reflection makes AppInitializer build a new
        // instance, so startup initializers run again on the next start.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        EventInspector.started = false
        EventHooks.listener = null
        // Clears FLAG_DEBUGGABLE, so a test sees a debuggable build only when it sets the flag
        // itself.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
    }

    private fun shownDialog(activity: MainActivity): DialogFragment? {
        // Idling first lets pending fragment transactions and dismissals finish; lastOrNull then
        // gives the newest dialog, or null when none is shown.
        driver.idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
    }

    private fun openAdPrivacyRow(main: MainActivity): ZalteTorNormalGDPRDialog {
        main.findViewById<View>(AppR.id.layout_ad_settings).performClick()
        // The cast throws, failing the test, if the row shows any other kind of dialog.
        return shownDialog(main) as ZalteTorNormalGDPRDialog
    }

    @Test
    fun consentInitProviderInitializesConsentAtStart() {
        startProviders()
        assertNotNull(ZalteTorConsentMain.getHandler())
    }

    @Test
    fun adPrivacyRowShowsGdprDialogAndStoresYesOrDecline() {
        val main = driver.launch().runUntil(MainActivity::class.java) as MainActivity
        val nav = main.findViewById<NavigationView>(AppR.id.nav_view)
        // Opens the settings screen by calling the activity's navigation handler directly with the
        // menu item, without opening the drawer.
        main.onNavigationItemSelected(nav.menu.findItem(AppR.id.nav_settings))
        driver.idle()

        var view = openAdPrivacyRow(main).requireView()
        val texts = driver.visibleTexts(view)
        val policy = view.findViewById<TextView>(R.id.txt_dialog)
        val url = main.getString(R.string.zaltetor_mediation_privacy_policy_url)
        assertTrue(policy.text.contains(url))
        // The policy text must hold exactly one link, and that link must be the privacy-policy
        // URL.
        assertEquals(listOf(url), policy.urls.map { it.url })
        listOf(R.string.zaltetor_consent_checkbox, R.string.zaltetor_consent_yes)
            .forEach { assertTrue(texts.contains(main.getString(it))) }
        view.findViewById<View>(R.id.btn_yes).performClick()
        assertNull(shownDialog(main))
        // Yes with the checkbox untouched stores true, so the checkbox starts checked.
        assertEquals(true, ZalteTorConsentMain.getConsentStatus(main))

        // The row asks again although the user has answered; Decline sits behind "More options".
        view = openAdPrivacyRow(main).requireView()
        val decline = view.findViewById<View>(R.id.btn_thanks)
        // Decline starts hidden; clicking btn_tap reveals it before it is clicked.
        assertFalse(decline.isShown)
        view.findViewById<View>(R.id.btn_tap).performClick()
        decline.performClick()
        assertNull(shownDialog(main))
        assertEquals(false, ZalteTorConsentMain.getConsentStatus(main))

        // Yes with the checkbox cleared is no consent either.
        view = openAdPrivacyRow(main).requireView()
        // Clicking the check image clears the checkbox, so the Yes below stores false.
        view.findViewById<View>(R.id.image_consent_checked).performClick()
        view.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals(false, ZalteTorConsentMain.getConsentStatus(main))
    }

    @Test
    fun bottomSheetGdprDialogStoresChoiceAndRunsCallbackOnDismiss() {
        val main = driver.launch().runUntil(MainActivity::class.java) as MainActivity
        var dismissed = 0
        // The first call passes a null continuation; the dialog's own callback must run on
        // dismiss, not when it is shown.
        ZalteTorConsentMain.showDialogDefault(main, ZalteTorBottomGDPRDialog.newInstance { dismissed++ }, null)
        val view = (shownDialog(main) as ZalteTorBottomGDPRDialog).requireView()
        assertEquals(0, dismissed)
        view.findViewById<View>(R.id.btn_yes).performClick()
        driver.idle()
        // One Yes click dismisses the sheet and runs the callback exactly once.
        assertEquals(1, dismissed)
        assertEquals(true, ZalteTorConsentMain.getConsentStatus(main))

        // Once answered, the default call shows nothing and goes on at once.
        var goneOn = false
        ZalteTorConsentMain.showDialogDefault(main, ZalteTorBottomGDPRDialog.newInstance { dismissed++ }) { goneOn = true }
        assertNull(shownDialog(main))
        assertTrue(goneOn)
    }

    @Test
    fun eventInspectorRecordsEventsInDebuggableBuildsOnly() {
        startProviders()
        // Without the debuggable flag, starting the providers leaves the inspector stopped and no
        // event listener installed.
        assertFalse(EventInspector.started)
        assertNull(EventHooks.listener)

        // Called here to wipe what the first provider start left behind, so the second start acts
        // like a new debuggable process.
        newProcess()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        startProviders()
        assertTrue(EventInspector.started)
        // Setting up a plain activity is expected to record a screen_view event for it. The event
        // logged next is recorded under the same current screen name, as "Activity:
        // inspector_check".
        Robolectric.buildActivity(Activity::class.java).setup()
        Analytics.getInstance(app).logEvent("inspector_check", null)
        val events = EventInspector.events
        assertTrue(events.any { it.endsWith(": screen_view Activity") })
        assertTrue(events.contains("Activity: inspector_check"))
    }
}
