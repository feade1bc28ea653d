/*
 * Checks the premium page, the subscription and notification rows of settings, the static
 * notification's tap, and the intro's update and remote config dialogs. Each test drives the app
 * through AppDriver with remote values set before launch. Tests that need the intro use launch and
 * idle rather than runUntil, so StartActivity and its dialogs are still showing when they look.
 * PaidPurchases replaces the billing library's customer info answer only in the test that names it
 * in its Config. The debug-build tests set FLAG_DEBUGGABLE on the application info for their own
 * run only.
 */
package com.alvolor.chattranslator.keyboard.android2022

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.activity.StartActivity
import com.alvolor.chattranslator.keyboard.android2022.ui.premium.MemberShipDialog
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.update.DebugRcDialog
import com.github.lanvotor.update.RcItemAdapter
import com.github.lanvotor.update.UpdateDialog
import com.google.android.material.navigation.NavigationView
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

/** Test code only: the billing stand-in answering paid, an active "premium" entitlement. */
@Implements(Purchases::class)
class PaidPurchases {
    /**
     * Replaces Purchases.getCustomerInfo. The answer is posted to the main looper, so it reaches
     * the callback when the test idles, not during the call.
     */
    @Implementation
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        // Locale.ROOT keeps parsing independent of the machine's locale. The subscription test
        // compares the page with strings in the same dd.MM.yyyy form.
        val day = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
        // The start and renewal dates that the subscription test reads back come from the dates
        // given here, so the two must change together.
        val premium = EntitlementInfo("premium", true, true, day.parse("01.03.2024")!!, day.parse("01.03.2024")!!,
            day.parse("01.04.2024"), "premium_monthly")
        // The URL given here is what the subscription page's management button is expected to
        // open.
        val info = CustomerInfo("paid", EntitlementInfos(mapOf("premium" to premium)),
            Uri.parse("https://play.google.com/store/account/subscriptions"), day.parse("15.03.2024")!!)
        Handler(Looper.getMainLooper()).post { callback.onReceived(info) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PremiumSettingsTest {
    private lateinit var driver: AppDriver
    private lateinit var main: MainActivity

    @Before
    fun setUp() = ShellState.reset()

    @After
    fun tearDown() = ShellState.reset()

    /**
     * Sets remote values and launches without following the app, so callers can inspect
     * StartActivity before it moves on.
     */
    private fun launch(remote: Map<String, Any> = emptyMap()): AppDriver {
        ShellState.remote(remote)
        driver = AppDriver().launch()
        return driver
    }

    private fun start(remote: Map<String, Any> = emptyMap()) {
        main = launch(remote).runUntil(MainActivity::class.java) as MainActivity
    }

    /**
     * Idles after the click so navigation, toasts and dialogs caused by it are in place before the
     * next assertion.
     */
    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        driver.idle()
    }

    private fun settings() {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        driver.idle()
    }

    private fun destination() = main.findNavController(R.id.nav_host_fragment_content_main).currentDestination!!.id

    /**
     * An extension on FragmentActivity, so one lookup serves both StartActivity's and
     * MainActivity's dialogs. It gives null for none or more than one.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /**
     * Analytics events are read from the log lines written under the FirebaseAnalytics tag, each
     * starting with "Logging event" and the event name.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * Looks up the app's static notification by its fixed id; null when it is not posted.
     */
    private fun notification(context: Context) =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(543)

    @Test
    fun premiumPageFromToolbarListsOfferingsAndAnUnpaidPurchaseKeepsTheUserFree() {
        // show_subs_screen set to never keeps the paywall from opening at start, so the toolbar
        // item is the way in.
        start(mapOf("premium_page_enabled" to true, "show_subs_screen" to "never"))
        shadowOf(main).clickMenuItem(R.id.action_premium)
        driver.idle()
        assertEquals(R.id.premiumFragment, destination())
        val items = main.findViewById<RecyclerView>(R.id.rv_items)
        fun row(i: Int) = items.findViewHolderForAdapterPosition(i)!!.itemView
        // A row counts as selected when its indicator shows ic_selected, compared by resource id.
        fun marked(i: Int) = shadowOf(row(i).findViewById<ImageView>(R.id.image_selected).drawable).createdFromResId == R.drawable.ic_selected
        assertEquals(listOf("Weekly", "1 week", "$2.99"), driver.visibleTexts(row(0)))
        assertEquals(listOf("Yearly", "1 year", "$29.99"), driver.visibleTexts(row(2)))
        // The first offering is selected by default; tapping the third moves the mark rather than
        // adding one.
        assertEquals(listOf(true, false, false), (0..2).map(::marked))
        row(2).performClick()
        driver.idle()
        assertEquals(listOf(false, false, true), (0..2).map(::marked))

        ShadowLog.clear()
        // No purchase completes, so continue shows the error toast. The started event still
        // records the annual product and the toolbar source.
        click(R.id.text_continue)
        assertEquals(main.getString(R.string.app_error_message), ShadowToast.getTextOfLatestToast())
        assertTrue(events().any { it.startsWith("Logging event: purchase_started") && "premium_annual" in it && "toolbar" in it })
        ShadowToast.reset()
        // ShadowToast.reset above makes this assertion see only the restore's toast.
        click(R.id.text_restore)
        assertEquals(main.getString(R.string.app_error_message), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.premiumFragment, destination())
        // After the failed purchase and restore the user is still free: ads stay on and the debug
        // button stays hidden.
        assertTrue(RemoteConfig.getInstance(main).isAdsEnabled())
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_debug).visibility)

        click(R.id.image_close)
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun subscriptionRowAsksAFreeUserForMembershipAndHidesTheDatesOfNoSubscription() {
        start(mapOf("premium_page_enabled" to true, "show_subs_screen" to "never"))
        settings()
        click(R.id.layout_subs_management)
        // No closes the membership prompt and leaves settings in place; yes, below, moves to the
        // premium page.
        main.dialog<MemberShipDialog>()!!.requireView().findViewById<View>(R.id.text_no).performClick()
        driver.idle()
        assertNull(main.dialog<MemberShipDialog>())
        assertEquals(R.id.settingsFragment, destination())
        click(R.id.layout_subs_management)
        main.dialog<MemberShipDialog>()!!.requireView().findViewById<View>(R.id.text_yes).performClick()
        driver.idle()
        assertEquals(R.id.premiumFragment, destination())

        // With ads off while the store knows no subscription, the row opens the subscription page.
        click(R.id.image_close)
        // With ads off, the row opens the subscribed page even though the store reports no
        // subscription.
        RemoteConfig.getInstance(main).isAdsEnabled = false
        click(R.id.layout_subs_management)
        assertEquals(R.id.subscribedFragment, destination())
        // With no subscription, the dates block is hidden but keeps its space, and management
        // starts nothing.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.layout_info).visibility)
        click(R.id.text_management)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    @Config(shadows = [PaidPurchases::class], instrumentedPackages = ["com.revenuecat.purchases"])
    fun subscriptionPageOfAPaidUserShowsItsDatesAndOpensManagement() {
        // Without show_subs_screen the app stays on home. The paid answer hides the ad settings
        // row checked below.
        start(mapOf("premium_page_enabled" to true))
        assertEquals(R.id.homeFragment, destination())
        settings()
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_ad_settings).visibility)
        click(R.id.layout_subs_management)
        assertEquals(R.id.subscribedFragment, destination())
        assertEquals("01.03.2024", main.findViewById<TextView>(R.id.text_subs_start_date).text)
        assertEquals("01.04.2024", main.findViewById<TextView>(R.id.text_subs_renewal_date).text)
        click(R.id.text_management)
        // Management starts a plain view of the URL taken from the customer info.
        val manage = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals("https://play.google.com/store/account/subscriptions", manage.dataString)
    }

    @Test
    fun notificationSwitchRemovesAndRestoresTheStaticNotification() {
        start()
        // The static notification is posted during start; its title and text are read from the
        // standard extras keys.
        val shown = notification(main)!!
        assertEquals(main.getString(R.string.st_notification_title), shown.extras.getString("android.title"))
        assertEquals(main.getString(R.string.st_notification_message), shown.extras.getString("android.text"))
        settings()
        val switch = main.findViewById<SwitchCompat>(R.id.switch_notif)
        assertTrue(switch.isChecked)
        // Switching off cancels the notification at once, with no idle needed.
        switch.performClick()
        assertNull(notification(main))
        // The permission is granted before switching back on; the check after it expects the
        // notification to be posted again.
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        switch.performClick()
        assertNotNull(notification(main))
    }

    @Test
    fun settingsOfferAdPrivacyOnlineAndLicencesAndHideSubscriptionWhenThePageIsOff() {
        start()
        settings()
        // With premium_page_enabled unset, the subscription row is hidden; ad settings show while
        // a network is active.
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_subs_management).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_ad_settings).visibility)
        click(R.id.layout_licences)
        assertEquals(LibsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Navigating up leaves settings, so the next settings() opens the fragment again and reads
        // the network state anew.
        main.onSupportNavigateUp()
        // A null active network leaves the device offline as ConnectivityManager reports it.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        settings()
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_ad_settings).visibility)
    }

    @Test
    fun staticNotificationTapOpensTheAppThroughTheIntro() {
        start()
        // savedIntent is the Intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(notification(main)!!.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, tap.component!!.className)
        ShadowLog.clear()
        // A new driver starts that intent directly, as the system would on a tap, and follows the
        // intro to MainActivity.
        val again = AppDriver().start(tap).runUntil(MainActivity::class.java)
        assertEquals(MainActivity::class.java, again.javaClass)
        assertTrue(events().any { it.startsWith("Logging event: static_notif_click_all") })
    }

    @Test
    fun flexibleUpdateOpensTheStoreOrLetsTheAppGoOn() {
        // One second of looper clock lets the intro read update_status and show its dialog before
        // it moves on.
        launch(mapOf("update_status" to "flexible")).idle(1000)
        val intro = driver.activity as StartActivity
        val update = intro.dialog<UpdateDialog>()!!.requireView()
        update.findViewById<View>(R.id.btnUpdate).performClick()
        // Reading the started store intent also removes it from the queue, so runUntil below does
        // not follow it.
        assertEquals("https://play.google.com/store/apps/details?id=${intro.packageName}", shadowOf(intro).nextStartedActivity.dataString)
        update.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(MainActivity::class.java, driver.runUntil(MainActivity::class.java).javaClass)
    }

    @Test
    fun immediateUpdateCancelClosesTheApp() {
        launch(mapOf("update_status" to "immediate")).idle(1000)
        driver.activity.let { it as StartActivity }.dialog<UpdateDialog>()!!.requireView()
            .findViewById<View>(R.id.btnCancel).performClick()
        // For an immediate update, cancel finishes the intro instead of letting it go on.
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun debugBuildShowsTheRemoteConfigEditorFirstAndItsEditsApply() {
        val info = RuntimeEnvironment.getApplication().applicationInfo
        // FLAG_DEBUGGABLE makes the intro show the remote config editor before anything else.
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        try {
            launch().idle(1000)
            val editor = (driver.activity as StartActivity).dialog<DebugRcDialog>()!!.requireView()
            val rv = editor.findViewById<RecyclerView>(R.id.rv)
            // RecyclerView binds only rows near the screen, so the list is scrolled to the key's
            // row before its views are searched.
            rv.scrollToPosition((rv.adapter as RcItemAdapter).list.indexOf("premium_page_enabled"))
            driver.idle()
            val row = driver.views(rv).first { (it as? TextView)?.text == "premium_page_enabled" }.parent as View
            // isPressed is set before the click so the change reads as a user's touch.
            row.findViewById<SwitchCompat>(R.id.typeBoolean).run { isPressed = true; performClick() }
            // Confirm applies the edits and lets the intro continue.
            editor.findViewById<View>(R.id.confirm).performClick()
            main = driver.runUntil(MainActivity::class.java) as MainActivity
            // premium_page_enabled is now on, so the app-open paywall shows.
            assertEquals(R.id.premiumFragment, destination())
        } finally {
            // Cleared in finally so a failed assertion still leaves the flag off.
            info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        }
    }

    /**
     * Runs block with the app marked debuggable and clears the flag afterwards, even when block
     * throws.
     */
    private fun debugBuild(block: () -> Unit) {
        val info = RuntimeEnvironment.getApplication().applicationInfo
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        try {
            block()
        } finally {
            info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        }
    }

    @Test
    fun remoteConfigEditorKeepsANumberWhileItsFieldHoldsNoNumber() = debugBuild {
        launch().idle(1000)
        val rv = (driver.activity as StartActivity).dialog<DebugRcDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as RcItemAdapter
        rv.scrollToPosition(adapter.list.indexOf("main_menu_click_freq"))
        driver.idle()
        val row = driver.views(rv).first { (it as? TextView)?.text == "main_menu_click_freq" }.parent as View
        // The field is focused, as typing would leave it, and given a lone minus sign, which
        // parses as no number.
        row.findViewById<EditText>(R.id.typeNumeric).run { requestFocus(); setText("-") }
        // The map keeps the 3 it held rather than dropping or zeroing the entry.
        assertEquals(3, adapter.hm["main_menu_click_freq"])
    }

    @Test
    fun remoteConfigEditorLetsTheAppGoOnOnlyWhenItCloses() = debugBuild {
        launch().idle(1000)
        val intro = driver.activity as StartActivity
        // A full pause, stop, restart and resume of the intro checks that coming back to the
        // screen does not get past the open editor.
        driver.controller!!.pause().stop().restart().resume()
        driver.idle(1000)
        // peek leaves the queue unchanged, so runUntil below can still follow whatever the confirm
        // starts.
        assertNull(shadowOf(intro).peekNextStartedActivity())
        intro.dialog<DebugRcDialog>()!!.requireView().findViewById<View>(R.id.confirm).performClick()
        assertEquals(MainActivity::class.java, driver.runUntil(MainActivity::class.java).javaClass)
    }
}
