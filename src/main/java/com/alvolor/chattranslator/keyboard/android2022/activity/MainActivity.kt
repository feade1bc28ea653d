/*
 * Hosts the navigation drawer and the nav graph, and routes side-menu choices to feature modules
 * through a rate dialog and an interstitial. onCreate wires up the toolbar, NavController, drawer,
 * shared view model and interstitial, then runs the premium gate before the consent form.
 * showPremium runs its callback at once unless ads are on, the premium page is enabled and the
 * subscription screen mode matches the tag; otherwise it navigates to the premium page and runs
 * the callback when that page is dismissed. Back presses close the drawer first. On the home
 * fragment they pass through the "exit" premium gate before the exit dialog. As a
 * ConfigurationWithAds callback, the activity also lets modules show its interstitial before they
 * move on.
 */
package com.alvolor.chattranslator.keyboard.android2022.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.ads.PrineRelInterstitialAd
import app.config.AdConfig
import app.listeners.FloatFlagListener
import app.util.ShareUtils
import app.consent.ConsentManager
import com.cybetia.ExitDialog
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.module.ConfigurationWithAds
import com.google.android.material.navigation.NavigationView
import com.ixrimex.HiddenMessengerActivity
import com.lantavel.KeyboardConfigure
import com.lantavel.activity.home.KeyboardActivity
import com.lanrerel.RateDialog
import com.rallelix.SpeechConfigure
import com.rallelix.SpeechMainActivity
import com.alvolor.TranslateActivity
import com.alvolor.TranslateConfigure
import com.alvolor.chattranslator.keyboard.android2022.ChatApp
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.ActivityMainBinding
import com.alvolor.chattranslator.keyboard.android2022.ui.home.HomeFragmentDirections
import com.alvolor.chattranslator.keyboard.android2022.ui.premium.PremiumDismissListener
import com.alvolor.chattranslator.keyboard.android2022.viewmodel.ShareViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsContext
import analytics.Analytics

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    NavController.OnDestinationChangedListener, ConfigurationWithAds.Callback,
    ConfigurationWithAds.CallbackForNative {

    private lateinit var binding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    private lateinit var shareViewModel: ShareViewModel

    /**
     * Assigned once in configureInters during onCreate. Every caller uses a safe call, so a null
     * value skips the ad.
     */
    private var mInters: ZalteTorInters? = null

    /**
     * Uses ChatApp.revenueListener, so revenue from this interstitial reaches both Adjust and
     * AdRevenueReporter.
     */
    private fun configureInters() {
        mInters = PrineRelInterstitialAd.InterstitialBuilder(this)
            .setKeys("inters_main_enabled", "prinerel_app_id", "inters_zone_id")
            .setSettings(ChatApp.revenueListener)
            .setEnabled(true)
            .setTag("main_inters")
            .build()
    }

    fun showExitDialog() {
        val builder = ExitDialog.Builder(this)
        val config = ExitDialog.ExitConfigure(null).apply {
            mainColor = R.color.blue_btn
        }
        builder.withConfigure(config).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)
        binding.appBarMain.toolbar.run {
            setTitleTextAppearance(this@MainActivity, R.style.Roboto_Bold)
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController
        // NavController calls the listener right away for the current destination, so the toolbar
        // starts in the correct visible or hidden state.
        navController.addOnDestinationChangedListener(this)

        // Only homeFragment counts as top level. It shows the drawer toggle, and every other
        // destination shows an Up arrow.
        val topLevelDestinations = setOf(R.id.homeFragment)
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinations).run {
                setOpenableLayout(binding.drawerLayout)
                // Returning false lets onSupportNavigateUp fall through to super when navigateUp
                // cannot handle it.
                setFallbackOnNavigateUpListener { false }
                build()
            }

        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.run {
            setupWithNavController(navController)
            // A null tint list keeps the menu icons in their own colours instead of tinting them.
            itemIconTintList = null
            // This replaces the item listener that setupWithNavController installed. Drawer items
            // therefore never navigate on their own, which is why nav_settings calls navigate
            // explicitly.
            setNavigationItemSelectedListener(this@MainActivity)
        }

        shareViewModel = ViewModelProvider(this)[ShareViewModel::class.java]

        // The interstitial must exist before any menu choice or module callback reaches mInters.
        configureInters()

        // The consent form follows the premium page, or runs directly when no premium page is shown
        showPremium("app_open") {
            showConsent()
        }

        configBackPress()
    }

    override fun onSupportNavigateUp(): Boolean {
        // With the drawer as the openable layout, Up opens the drawer on homeFragment and pops the
        // back stack elsewhere.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val hiddenToolbar =
            controller.currentDestination?.id == R.id.HMFragment || controller.currentDestination?.id == R.id.tinyModConfFragment
        // The toolbar is hidden only on HMFragment and tinyModConfFragment; any other destination
        // shows it again.
        binding.appBarMain.toolbar.isGone = hiddenToolbar
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // The event name is the menu item's resource entry name, for example "nav_translate".
        Analytics.get(AnalyticsContext.instance).logEvent(
            resources.getResourceEntryName(item.itemId),
            null
        )

        // The five navigation entries go through the rate dialog and the interstitial, while rate
        // and share act immediately.
        when (item.itemId) {
            R.id.nav_translate -> {
                showRateAndInters { openTranslateModule() }
            }
            R.id.nav_keyboard -> {
                showRateAndInters { openKeyboardModule() }
            }
            R.id.nav_speech -> {
                showRateAndInters { openSpeechModule() }
            }
            R.id.nav_hm -> {
                showRateAndInters { openHiddenMessengerModule() }
            }
            R.id.nav_settings -> {
                showRateAndInters { navController.navigate(R.id.settingsFragment) }
            }
            R.id.nav_app_rate -> {
                RateDialog().show(this, true)
            }
            R.id.nav_app_share -> {
                ShareUtils.instance.shareApp(this, getString(prinerel.sdk.R.string.app_name))
            }
        }

        // Returning true marks the tapped item as the selected one.
        return true
    }

    /**
     * SideMenu
     */
    fun openTranslateModule() {
        val config = TranslateConfigure(this, ChatApp.moduleKeys).apply {
            setShowLSDialog(true)
            setShowBubbleDialog(false)
        }

        TranslateActivity.startWithConfig(this, config)
    }

    fun openKeyboardModule() {
        val keyboardConfigure = KeyboardConfigure(
            this,
            ChatApp.moduleKeys,
            this,
            ChatApp.nativeModuleKeys
        )
        KeyboardActivity.start(this, keyboardConfigure)
    }

    fun openSpeechModule() {
        val config = SpeechConfigure(this, ChatApp.moduleKeys, this, ChatApp.nativeModuleKeys)
        SpeechMainActivity.start(this, config)
    }

    fun openHiddenMessengerModule() {
        HiddenMessengerActivity.start(this)
    }

    /**
     * The Up button is enabled either way; only the icon changes between back and menu.
     */
    internal fun setHamburgerIcon(isBackIcon: Boolean) {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            val drawable = if (isBackIcon)
                R.drawable.btn_back_dark
            else
                R.drawable.menu
            setHomeAsUpIndicator(drawable)
        }
    }

    /**
     * With directly set, the ad is shown with no frequency check. Otherwise it is capped under
     * "main_menu_click_freq", and viewMove runs directly when the left side is null, as it is when
     * mInters is null.
     */
    override fun showModuleAd(viewMove: Runnable?, tag: String?, directly: Boolean) {
        if (directly) mInters?.show(viewMove, tag)
        else mInters?.showWithFrequency("main_menu_click_freq", viewMove, tag) ?: viewMove?.run()
    }

    /**
     * Example: with ads on, the premium page enabled and the subscription screen mode set to
     * "exit", a call with "app_open" runs completed at once, while a call with "exit" first
     * navigates to the premium page.
     */
    private fun showPremium(tag: String, completed: () -> Unit) {
        val isAdsEnabled = RemoteConfig.instance.get(this).isAdsEnabled
        if (!isAdsEnabled) {
            completed()
        } else {
            if (!AdConfig.isPremiumPageEnabled(this)) completed()
            else {
                if (AdConfig.getSubsScreenMode(this) == tag) {
                    // completed travels inside the navigation action, and the premium page's
                    // dismiss callback calls it.
                    val action = HomeFragmentDirections.factory.action(tag, object : PremiumDismissListener {
                        override fun onDismiss() {
                            completed()
                        }
                    })
                    navController.navigate(action)
                } else {
                    completed()
                }
            }
        }
    }

    fun showRateAndInters(viewMove: Runnable?) {
        // When the rate dialog reports its rating, the navigation goes through the frequency-capped
        // interstitial. On the later update (back from the store), it runs directly with no ad.
        val listener = object : FloatFlagListener {
            override fun onValueChanged(value: Float, isUpdate: Boolean) {
                if (!isUpdate) {
                    mInters?.showWithFrequency("main_menu_click_freq", viewMove, "main_inters")
                        ?: viewMove?.run()
                } else {
                    viewMove?.run()
                }
            }
        }

        RateDialog().setRateListener(listener)
            .show(this, "main_rate", 4, 6)
    }

    private fun configBackPress() {
        // The callback is created enabled, so this activity handles every back press itself
        // instead of the default back behaviour.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    val destination = navController.currentDestination
                    if (destination?.id == R.id.homeFragment) {
                        showPremium("exit") {
                            showExitDialog()
                        }
                    }
                }
            }

        })
    }

    private fun showConsent() {
        // The first callback makes the home native ad visible through ShareViewModel; the other
        // two arguments are passed as null.
        ConsentManager.show(this, {
            shareViewModel.setHomeNativeVisible()
        }, null, null)
    }

    /**
     * Native Callback
     */
    override fun loadTop(activity: Activity, layout: LinearLayout) {
    }

    override fun loadBottom(activity: Activity, layout: LinearLayout) {
    }

    override fun loadNative(activity: Activity, layout: LinearLayout) {
    }
}
