/*
 * Drives the app from its launcher intent to MainActivity and checks what happens on the main
 * screen. It covers home cards, drawer items, back, the rate, share and exit dialogs, and the
 * paywall placements. Most checks read the intents the activity started and the dialog fragments
 * it holds. ShellState clears static state before and after each test, and start puts remote
 * values in place before launch so the app reads them as it starts. Most helpers idle the main
 * looper after a tap so posted work, dialogs and navigation are in place before the assertions
 * read them.
 */
package com.alvolor.chattranslator.keyboard.android2022

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.TranslateActivity
import com.alvolor.TranslateConfigure
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.ui.home.HomeItem
import com.alvolor.chattranslator.keyboard.android2022.viewmodel.ShareViewModel
import com.cybetia.ExitDialog
import com.github.lanvotor.exit.BaseExitDialog
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.module.ModuleAds
import com.google.android.material.navigation.NavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixrimex.HiddenMessengerActivity
import com.ixrimex.HiddenMessengerConfigure
import com.lanrerel.RateDialog
import com.lantavel.KeyboardConfigure
import com.lantavel.activity.home.KeyboardActivity
import com.rallelix.SpeechConfigure
import com.rallelix.SpeechMainActivity
import com.willy.ratingbar.BaseRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Process-wide state the shell's tests change: remote values of the config stand-in, singletons. */
internal object ShellState {
    /**
     * Each test gets a new Application, but static fields of app and library classes can keep
     * their values from an earlier test. Each reset clears them by reflection on their private
     * names, so a renamed field fails here with NoSuchFieldException.
     */
    fun reset() {
        val rc = FirebaseRemoteConfig.getInstance()
        // Both maps are emptied so that values put by one test are neither pending nor active in
        // the next.
        listOf("fetched", "activated").forEach {
            (FirebaseRemoteConfig::class.java.getDeclaredField(it).apply { isAccessible = true }.get(rc) as HashMap<*, *>).clear()
        }
        // Nulling the static instance makes the next getInstance build a new one that reads the
        // cleared values.
        RemoteConfig::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (ZalteTorInters::class.java.getDeclaredField("counters").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The static native banner and the ad callbacks are dropped so no ad object or listener
        // from an earlier run reaches this test's screens.
        ChatApp::class.java.getDeclaredField("nativeBanner").apply { isAccessible = true }.set(null, null)
        ModuleAds.setCallback(null)
        ModuleAds.setNativeCallback(null)
    }

    /** Puts [values] on the config stand-in's server side and activates them, as a fetch at start would. */
    fun remote(values: Map<String, Any>) {
        // Must run before AppDriver.launch so the app's first reads at start already see these
        // values.
        Firebase.remoteConfig.putRemoteValues(values)
        Firebase.remoteConfig.fetchAndActivate()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainScreenTest {
    private lateinit var driver: AppDriver
    private lateinit var main: MainActivity

    @Before
    fun setUp() = ShellState.reset()

    @After
    fun tearDown() = ShellState.reset()

    /**
     * The cast fails if runUntil stops on another activity after its step limit.
     */
    private fun start(remote: Map<String, Any> = emptyMap()) {
        ShellState.remote(remote)
        driver = AppDriver().launch()
        main = driver.runUntil(MainActivity::class.java) as MainActivity
    }

    /**
     * performIdentifierAction runs the menu item's action as a tap on the drawer item would,
     * without opening the drawer.
     */
    private fun drawer(id: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        driver.idle()
    }

    private fun card(item: HomeItem) {
        // The adapter position is the enum's ordinal, so this relies on the home list showing
        // HomeItem entries in declaration order. The holder exists only for rows that are laid
        // out.
        main.findViewById<RecyclerView>(R.id.rv_home).findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick()
        driver.idle()
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        driver.idle()
    }

    /**
     * singleOrNull gives null both when no such dialog is attached and when two are, so a
     * duplicated dialog fails an assertion that expects one.
     */
    private inline fun <reified T : DialogFragment> dialog(): T? =
        main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /**
     * Throws if the nav controller has no current destination.
     */
    private fun destination() = main.findNavController(R.id.nav_host_fragment_content_main).currentDestination!!.id

    private fun rate(stars: Int, fromDrawer: Boolean = true): RateDialog {
        if (fromDrawer) drawer(R.id.nav_app_rate)
        val rate = dialog<RateDialog>()!!
        // The rating bar's children are its stars in order, so stars counts from one: stars = 5
        // clicks child 4.
        rate.requireView().findViewById<BaseRatingBar>(R.id.rate_bar).getChildAt(stars - 1).performClick()
        rate.requireView().findViewById<View>(R.id.btn_rate_now).performClick()
        driver.idle()
        return rate
    }

    /**
     * Reads the resource id Robolectric recorded for the toolbar's navigation drawable, so icons
     * are compared by id.
     */
    private fun navIcon() = shadowOf(main.findViewById<Toolbar>(R.id.toolbar).navigationIcon).createdFromResId

    /**
     * ViewModelProvider on the activity returns the activity-scoped ShareViewModel the screens
     * share, not a new one. The value is null until something sets it.
     */
    private fun homeNativeVisible() = ViewModelProvider(main)[ShareViewModel::class.java].showHomeNative.value

    @Test
    fun homeCardsAndDrawerItemsOpenTheirModulesWithTheirConfigure() {
        start()
        // Each entry pairs the activity a module opens with its extra key and the type expected
        // under that key. targets and drawerIds are read by the item's index, so their order must
        // follow HomeItem.entries.
        val targets = listOf(
            Triple(KeyboardActivity::class.java, "configure", KeyboardConfigure::class.java),
            Triple(TranslateActivity::class.java, "config", TranslateConfigure::class.java),
            Triple(SpeechMainActivity::class.java, "speech_configure", SpeechConfigure::class.java),
            Triple(HiddenMessengerActivity::class.java, "HIDDEN_MESSENGER_CONFIGURE", HiddenMessengerConfigure::class.java)
        )
        val drawerIds = listOf(R.id.nav_keyboard, R.id.nav_translate, R.id.nav_speech, R.id.nav_hm)
        val rateShownAt = mutableListOf<Int>()
        var opens = 0
        // Cards are opened first and drawer items second over one shared opens count, so the
        // positions recorded in rateShownAt count across both passes.
        for (fromDrawer in listOf(false, true)) HomeItem.entries.forEachIndexed { i, item ->
            if (fromDrawer) drawer(drawerIds[i]) else card(item)
            opens++
            // The rate dialog comes on the 4th open and every 6th; the module waits for it.
            dialog<RateDialog>()?.let {
                rateShownAt += opens
                // While the dialog is up, the module's intent must not have been started yet. peek
                // leaves the queue as it is.
                assertNull(shadowOf(main).peekNextStartedActivity())
                it.requireView().findViewById<View>(R.id.btn_maybe_later).performClick()
                driver.idle()
            }
            // nextStartedActivity removes the intent from the queue, so each open is checked
            // against its own intent.
            val intent = shadowOf(main).nextStartedActivity!!
            val (cls, key, configure) = targets[i]
            assertEquals(cls.name, intent.component!!.className)
            assertTrue(configure.isInstance(intent.getSerializableExtra(key)))
        }
        assertEquals(listOf(4, 6), rateShownAt)

        // Home shows the menu icon; once settings is the destination, the toolbar shows the dark
        // back arrow.
        assertEquals(R.drawable.menu, navIcon())
        drawer(R.id.nav_settings)
        assertEquals(R.id.settingsFragment, destination())
        assertEquals(R.drawable.btn_back_dark, navIcon())
    }

    @Test
    fun moduleAskingForAnInterstitialGoesOnWithTheStandInsNoFill() {
        start()
        drawer(R.id.nav_speech)
        // The configures are taken from the intents the drawer items start, so the calls below go
        // through the same objects a module receives.
        val speech = shadowOf(main).nextStartedActivity.getSerializableExtra("speech_configure") as SpeechConfigure
        drawer(R.id.nav_translate)
        val translate = shadowOf(main).nextStartedActivity.getSerializableExtra("config") as TranslateConfigure
        // Cleared so only the logs of the four asks below are counted.
        ShadowLog.clear()
        var steps = 0
        // Asked once directly (as SpeechMainActivity.showInters does), three times under
        // main_menu_click_freq; each ask reaches the main screen's interstitial, which has no
        // fill or is skipped by the cap.
        speech.showInterstitial({ steps++ }, true)
        // The callback is how each ask lets the app go on, so steps reaching 4 means no ask
        // stalled waiting for an ad.
        repeat(3) { translate.showInterstitial({ steps++ }) }
        driver.idle()
        assertEquals(4, steps)
        // Each ask must leave exactly one of three outcome messages under the main activity's tag:
        // no ad, an ad still loading, or the click frequency cap taking the call.
        val asked = ShadowLog.getLogsForTag("INTERS_MainActivity").map { it.msg }
        assertEquals(4, asked.count { it == "no ad to show" || it.startsWith("ad is still loading") || it.startsWith("main_menu_click_freq : call") })
    }

    @Test
    fun rateFromDrawerWithFourStarsOrMoreOpensTheStoreOrItsWebPage() {
        start()
        rate(5)
        val market = shadowOf(main).nextStartedActivity
        // The first attempt targets the store app by package and the market scheme. Without
        // activity checks, Robolectric records the intent even though no such app is installed.
        assertEquals("market://details?id=${main.packageName}", market.dataString)
        assertEquals("com.android.vending", market.`package`)
        assertNull(dialog<RateDialog>())

        // Without a store app the web page opens.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers an activity that answers https views, so the web page intent can resolve.
        shadowOf(main.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        // From here Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves. The market intent then fails, and the app has to fall back to the https page.
        shadowOf(main.application).checkActivities(true)
        rate(4)
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun ratingFourOrMoreAtTheCounterOpensTheStoreThenTheModuleAndStopsAsking() {
        start()
        // Three opens bring the counter to just before the dialog. Their module intents are then
        // discarded so later reads see only what follows the fourth open.
        repeat(3) { card(HomeItem.TRANSLATE) }
        shadowOf(main).clearNextStartedActivities()
        card(HomeItem.TRANSLATE)
        // fromDrawer is false because the fourth card open has already put the dialog up.
        rate(4, fromDrawer = false)
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        // Back from the store, the module opens; the rating is kept, so the 6th open asks no more.
        driver.controller!!.pause().resume()
        assertEquals(TranslateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // These are the 5th and 6th opens; with the rating kept, neither shows the dialog.
        repeat(2) { card(HomeItem.TRANSLATE) }
        assertNull(dialog<RateDialog>())
        assertEquals(TranslateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun rateFromDrawerBelowFourStarsShowsThanksThatClosesItself() {
        start()
        val rate = rate(3)
        // Below four stars, the dialog swaps its rating layout for the thanks view and starts
        // nothing.
        assertEquals(View.VISIBLE, rate.requireView().findViewById<View>(R.id.r_dialog_rate_thanks).visibility)
        assertEquals(View.GONE, rate.requireView().findViewById<View>(R.id.main_layout).visibility)
        assertNull(shadowOf(main).nextStartedActivity)
        // Advances the looper clock by 2500 ms, after which the dialog must have dismissed itself.
        driver.idle(2500)
        assertNull(dialog<RateDialog>())
    }

    @Test
    fun shareFromDrawerSendsAChooserWithTheAppNameAndStoreLink() {
        start()
        drawer(R.id.nav_app_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser as EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(main.getString(R.string.app_name)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=${main.packageName}"))
    }

    @Test
    fun backOnHomeShowsExitDialogWhoseExitClosesTheAppAndCancelStays() {
        start()
        // The first back on home opens the exit dialog; cancel must dismiss it and keep the
        // activity running.
        back()
        dialog<ExitDialog>()!!.requireView().findViewById<View>(R.id.btnCancel).performClick()
        driver.idle()
        assertNull(dialog<ExitDialog>())
        assertFalse(main.isFinishing)
        back()
        val exit = dialog<ExitDialog>()!!.requireView()
        // The native slot holds no ad.
        assertEquals(0, exit.findViewById<ViewGroup>(R.id.nativeLarge).childCount)
        // Exit closes the app by finishing MainActivity. isFinishing is read after idle because
        // the click's work may be posted.
        exit.findViewById<View>(R.id.btnExit).performClick()
        driver.idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitDialogTellsTheBuildersListenerWhenItCloses() {
        start()
        var exits = 0
        // The dialog is built and shown directly, not through back, to check that cancel also
        // calls the builder's listener, exactly once.
        ExitDialog.Builder(main).withExitListener(object : BaseExitDialog.ExitListener {
            override fun onExit() { exits++ }
        }).show()
        driver.idle()
        dialog<ExitDialog>()!!.requireView().findViewById<View>(R.id.btnCancel).performClick()
        driver.idle()
        assertEquals(1, exits)
    }

    @Test
    fun appOpenPaywallComesFirstAndConsentFollowsItsClose() {
        // app_open makes the paywall the first destination and keeps the home native ad hidden
        // until the paywall closes.
        start(mapOf("premium_page_enabled" to true, "show_subs_screen" to "app_open"))
        assertEquals(R.id.premiumFragment, destination())
        assertEquals(false, homeNativeVisible())
        main.findViewById<View>(R.id.image_close).performClick()
        driver.idle()
        assertEquals(R.id.homeFragment, destination())
        assertEquals(true, homeNativeVisible())
    }

    @Test
    fun exitPaywallComesBeforeTheExitDialog() {
        // With exit, start lands on home; the paywall shows only on back, ahead of any exit
        // dialog.
        start(mapOf("premium_page_enabled" to true, "show_subs_screen" to "exit"))
        assertEquals(R.id.homeFragment, destination())
        assertEquals(true, homeNativeVisible())
        back()
        assertEquals(R.id.premiumFragment, destination())
        assertNull(dialog<ExitDialog>())
        main.findViewById<View>(R.id.image_close).performClick()
        driver.idle()
        assertTrue(dialog<ExitDialog>() != null)
    }
}
