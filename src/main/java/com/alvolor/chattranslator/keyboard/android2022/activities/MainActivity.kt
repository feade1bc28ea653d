/*
 * Hosts the home screen: a navigation host whose destinations drive the bottom bar, plus launchers
 * for the feature modules. Bottom-bar taps for speech, translate and keyboard first pass through
 * showRateThenRun, which may show a rating dialog before it opens the module. onCreate sets up the
 * keyboard languages and starts loading a resume interstitial. After the app_open popup it also
 * loads the menu interstitial; the weak reference to that ad in AdsState is what showModuleAd and
 * the exit flow later read. Back presses return to home first, and only from home do they start
 * the exit path.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import adbuilders.InterstitialBuilder
import adbuilders.ResumeInterstitialBuilder
import ads.AdLoadedState
import ads.AdLoadingState
import ads.AdUnit
import ads.DefaultAdStrategy
import ads.InterstitialEvents
import ads.InterstitialRequest
import ads.InterstitialRequestWithCallback
import adstate.AdsState
import app.listeners.FloatFlagListener
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import callbacks.ActivityLifecycleBridge
import com.brarinix.KeyboardActivity
import com.brarinix.KeyboardConfigure
import com.brarinix.keyboard.helpers.KeyboardSessionManager
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.module.ConfigurationWithAds
import com.google.android.material.navigation.NavigationBarView
import com.ixrimex.HiddenMessengerActivity
import com.ixrimex.HiddenMessengerConfigure
import com.zaltetor.eventinspector.ActivityTracker
import com.lanrerel.RateDialog
import com.ixmevel.HomeAdType
import com.ixmevel.PhraseActivity
import com.ixmevel.PhraseConfigure
import com.ixmevel.utils.PhraseCategory
import com.rallelix.SpeechConfigure
import com.rallelix.SpeechMainActivity
import com.alvolor.TranslateActivity
import com.alvolor.TranslateConfigure
import com.alvolor.chattranslator.keyboard.android2022.ChatApp
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.ui.moduleinfo.ModuleInfo
import com.alvolor.chattranslator.keyboard.android2022.ui.moduleinfoai.AiModuleInfo
import com.alvolor.model.TranslateFeatures
import com.raltevo.ITranslator
import common.AdDisplayState
import common.toKeyboardLanguage
import databinding.ActivityMainBinding
import modules.markModuleOpened
import popup.showPopup
import rate.RatePreferences
import repository.AdsRepository
import setup.ActivitySetup
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(),
    NavController.OnDestinationChangedListener,
    NavigationBarView.OnItemSelectedListener, ConfigurationWithAds.Callback, Serializable {

    private lateinit var binding: ActivityMainBinding

    /**
     * Instance-level guard for requestMainInters; a recreated activity starts at false and may
     * request again.
     */
    private var mainIntersRequested = false

    /**
     * Id of the current navigation destination, -1 until the first destination change; read by
     * onResume and the back handler.
     */
    private var fragmentId = -1

    /**
     * Lazy, so the lookup happens only after setContentView has placed the nav host fragment in
     * the layout.
     */
    val navController by lazy { (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Stored so later code can tell whether home is showing; isHome is also pushed into the
        // binding for the layout.
        fragmentId = destination.id
        binding.isHome = fragmentId == R.id.homeFragment
    }

    override fun onResume() {
        super.onResume()
        if (!RemoteConfig.getInstance(this).adsEnabled) {
            // Runs on every resume while ads are disabled, so the notification is removed even if
            // it was posted after the last resume.
            NotificationManagerCompat.from(this).cancel(543)
        }
        ActivitySetup.refresh(this)
        // Keeps the bottom bar in step with the screen when the activity comes back while home is
        // the destination.
        if (fragmentId == R.id.homeFragment) {
            binding.bottomNavigation.selectedItemId = R.id.navigation_home
        }
        // Recreation is posted to the root view so it runs after onResume returns; the flag is
        // cleared first, otherwise the recreated activity would still see it set and recreate
        // again.
        if (!reloadPending) return
        binding.root.post {
            reloadPending = false
            recreate()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Index of the slot under the indicator; any other id, navigation_keyboard included, maps
        // to the fourth slot, 3.
        val position = when (item.itemId) {
            R.id.navigation_home -> 0
            R.id.navigation_speech -> 1
            R.id.navigation_translate -> 2
            else -> 3
        }
        // move the indicator under the selected item
        binding.bottomNavigation.post {
            // Posted so the bar has been laid out and its width is known when the offset is
            // computed.
            animateIndicator(this, position)
        }

        return when (item.itemId) {
            // Home only logs the tap; returning true lets the bar mark the item as selected.
            R.id.navigation_home -> {
                Analytics.get(this).logEvent("navbar_HOME", null)
                true
            }

            R.id.navigation_speech -> {
                // Module tabs run their launcher through the rating gate, which may show the
                // dialog first; the tab is still reported as selected at once.
                showRateThenRun(Runnable {
                    openSpeechModule()
                })
                true
            }

            R.id.navigation_translate -> {
                showRateThenRun(Runnable {
                    openTranslateModule()
                })
                true
            }

            R.id.navigation_keyboard -> {
                showRateThenRun(Runnable {
                    openKeyboardModule()
                })
                true
            }

            else -> {
                false
            }
        }
    }

    companion object {
        @JvmField
        var paywallShown = false

        /**
         * When true, the next onResume recreates the activity and resets the flag.
         */
        @JvmField
        var reloadPending = false

        fun animateIndicator(activity: MainActivity, position: Int) {
            // The bar is split into four equal slots: a 1080 px bar gives 270 px per slot, so
            // position 2 moves the indicator to 540 px.
            val itemWidth = activity.binding.bottomNavigation.width / 4f
            activity.binding.indicator.animate().translationX(position * itemWidth).setDuration(200).start()
        }

        /** Loads the interstitial shown on menu clicks, once per activity. */
        fun requestMainInters(activity: MainActivity) {
            // A second call on the same activity returns here without loading again.
            if (activity.mainIntersRequested) return
            activity.mainIntersRequested = true
            val interstitial = InterstitialBuilder(activity)
            interstitial.adUnit = AdUnit("YOUR_MAIN_INTERS_AD_UNIT_ID", "enable_inters")
            interstitial.adStrategy = DefaultAdStrategy()
            interstitial.screenKey = "main_inters"
            interstitial.privacyPolicyUrl = "https://apps.example/"
            interstitial.termsOfUseUrl = "https://apps.example/"
            interstitial.repository = AdsRepository.getInstance(activity)
            interstitial.load(
                InterstitialRequest(
                    InterstitialEvents(
                        "menu_click_inters_loaded",
                        "menu_click_inters_failed",
                        "menu_click_inters_displayed"
                    )
                ),
                interstitial.adListener
            )
            // Only a weak reference is shared, so AdsState does not keep alive the builder, which
            // was given this activity. ExitPopupCallback and showModuleAd read it and run their
            // action directly once it has been cleared.
            AdsState.interstitialRef = WeakReference(interstitial)
        }
    }

    /** Module screens call this; the runnable goes on once the main interstitial is over. */
    override fun showModuleAd(runnable: Runnable?, key: String?, force: Boolean) {
        // Without a live interstitial the runnable runs at once; otherwise it runs from the load
        // callback, and key is passed as the displayed event name.
        val interstitial = AdsState.interstitialRef?.get() ?: return run { runnable?.run() }
        interstitial.load(InterstitialRequestWithCallback(InterstitialEvents(displayedEvent = key)) { runnable?.run() }, interstitial.adListener)
    }

    /** This screen has no banner ads for the modules: their ad layouts stay empty. */
    override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}

    override fun loadTop(act: Activity, topLayout: LinearLayout) {}

    fun openHiddenMessenger() {
        val configure = HiddenMessengerConfigure(
            "edge",
            this,
            ChatApp.moduleKeys,
            null,
            ChatApp.nativeModuleKeys,
            null,
            0
        )
        val intent = Intent(this, HiddenMessengerActivity::class.java)
        intent.putExtra("HIDDEN_MESSENGER_CONFIGURE", configure)
        startActivity(intent)
    }

    fun openKeyboardModule() {
        ActivityTracker.onActivityResumed(this)
        lifecycle.addObserver(ActivityLifecycleBridge(this))
        // The keyboard module asks this callback before free use; it shows the "keyboard" popup
        // and passes the module's consumer to KeyboardPopup.
        val popupCallback = object : ConfigurationWithAds.CallbackForPopup {
            override fun onCheckFreeUsage(activity: Activity, action: Consumer<Boolean>?) {
                (activity as FragmentActivity).showPopup("keyboard", KeyboardPopup(activity, action))
            }
        }
        val configure = KeyboardConfigure("keyboard", this, ChatApp.moduleKeys, null, null, popupCallback, null)
        val intent = Intent(this, KeyboardActivity::class.java)
        intent.putExtra("configure", configure)
        startActivity(intent)

        // remember that the AI keyboard entry has been opened
        val aiKeyboard = AiModuleInfo.BRARINIX.name
        val preferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // Set of opened entries for the AI keyboard; a missing set is read as empty.
        val opened = preferences.getStringSet("key_menu_brarinix", emptySet()) ?: emptySet()
        if (!opened.contains(aiKeyboard)) {
            val stored = getSharedPreferences(packageName, Context.MODE_PRIVATE)
                .getStringSet("key_menu_brarinix", emptySet())
            // Copied into a new set because Android does not allow changing the set returned by
            // getStringSet; writing a fresh instance makes sure the change is saved.
            val updated = stored?.toMutableSet() ?: LinkedHashSet()
            updated.add(aiKeyboard)
            getSharedPreferences(packageName, Context.MODE_PRIVATE).edit {
                putStringSet("key_menu_brarinix", updated)
            }
        }
    }


    fun openPhraseModule(category: PhraseCategory?) {
        val configure = PhraseConfigure(
            this,
            ChatApp.moduleKeys,
            object : ConfigurationWithAds.CallbackForPopup {
                // Free usage is always granted for this module: the consumer gets true without any
                // popup.
                override fun onCheckFreeUsage(activity: Activity, action: Consumer<Boolean>?) {
                    action?.accept(true)
                }
            }
        )
        configure.setBannerAdType(HomeAdType.BANNER)
        Intent(this, PhraseActivity::class.java).also {
            it.putExtra("configure", configure)
            it.putExtra("mode", null as String?)
            // The category extra carries the title, or null when no category is given.
            it.putExtra("category", category?.title)
        }.also { startActivity(it) }
        markModuleOpened(this, ModuleInfo.INFO_LEARN_LANGUAGE)
    }

    fun openSpeechModule() {
        val configure = SpeechConfigure(
            this,
            ChatApp.moduleKeys,
            null,
            ChatApp.nativeModuleKeys
        )
        val intent = Intent(this, SpeechMainActivity::class.java)
        intent.putExtra("configure", configure)
        startActivity(intent)
        markModuleOpened(this, ModuleInfo.INFO_SPEECH_TRANSLATOR)
    }


    fun openTranslateModule() {
        val configure = TranslateConfigure(
            this,
            ChatApp.moduleKeys
        ).apply {
            // Sets the shared static contextForDB to this activity on each launch; it stays set
            // after the call returns.
            TranslateConfigure.contextForDB = this@MainActivity
        }

        val intent = Intent(
            this,
            TranslateActivity::class.java
        ).putExtra("config", configure).putExtra("notif_button_id", TranslateFeatures.TEXT)
        startActivityForResult(intent, TranslateActivity.RATE_REQUEST_CODE)
        markModuleOpened(this, ModuleInfo.INFO_TRANSLATOR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the listener is added, because NavController calls a new
        // listener at once with the current destination, and onDestinationChanged writes to
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activities_main)
        navController.addOnDestinationChangedListener(this)

        binding.bottomNavigation.setOnItemSelectedListener(this)
        Analytics.get(this).logEvent("user_at_home", null)
        // Runs on the activity's lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            // re-applies the shared credentials before creating a translator
            ITranslator.setApiCredentials(ITranslator.getApiCredentials())
            ITranslator(this@MainActivity, null).downloadDictionaries()
        }

        val sessionManager = KeyboardSessionManager.getInstance()

        val sourceLanguage = KeyboardSessionManager.sourceLanguage(this).code.toKeyboardLanguage()
        val targetLanguage = KeyboardSessionManager.targetLanguage(this).code.toKeyboardLanguage()

        // The stored source and target languages come first in the array, followed by the
        // defaults.
        sessionManager.setLanguages(
            arrayOf(
                sourceLanguage,
                targetLanguage,
                *KeyboardSessionManager.defaultLanguages.toTypedArray()
            )
        )

        // A new builder is made on each onCreate and fully configured before its callbacks are
        // hooked up or a load starts.
        val resumeInterstitial = ResumeInterstitialBuilder(this)
        resumeInterstitial.adUnit = AdUnit("YOUR_ON_RESUME_AD_UNIT_ID", "enable_on_resume")
        resumeInterstitial.screenKey = "on_resume"
        resumeInterstitial.privacyPolicyUrl = "https://apps.example/"
        resumeInterstitial.termsOfUseUrl = "https://apps.example/"
        resumeInterstitial.repository = AdsRepository.getInstance(this)
        val resumeEvents = InterstitialEvents(
            "on_resume_inters_loaded",
            "on_resume_inters_failed",
            "on_resume_inters_displayed"
        )

        val classList = listOf(
            MainActivity::class.java,
            PhraseActivity::class.java,
            SpeechMainActivity::class.java,
            TranslateActivity::class.java,
            HiddenMessengerActivity::class.java
        )
        // the activity callbacks are registered only once
        if (!resumeInterstitial.lifecycleCallbacksRegistered) {
            val application = resumeInterstitial.activity.application
            application?.registerActivityLifecycleCallbacks(resumeInterstitial.lifecycleCallbacks)
            resumeInterstitial.lifecycleCallbacksRegistered = true
        }
        // The resume ad may appear only over the activities in classList; the events copy carries
        // the builder's own eventCallback.
        resumeInterstitial.showOnResume = true
        resumeInterstitial.allowedActivities = classList
        resumeInterstitial.resumeEvents = resumeEvents.copy(callback = resumeInterstitial.eventCallback)
        // Display and timeout state are reset before the load decision, so a timeout from before
        // does not carry over.
        AdDisplayState.isShowing = false
        resumeInterstitial.timeoutJob?.cancel()
        resumeInterstitial.isTimedOut = false
        val state = resumeInterstitial.state
        // Loading is skipped while a request is in flight or an ad is ready, so recreating the
        // activity does not start a second load.
        if (state !is AdLoadingState && state !is AdLoadedState) {
            resumeInterstitial.load(InterstitialRequest(resumeInterstitial.resumeEvents), resumeInterstitial.adListener)
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Away from home, back goes to home and reselects the home tab, which also runs
                // onNavigationItemSelected and moves the indicator.
                if (fragmentId != R.id.homeFragment) {
                    navController.navigate(R.id.homeFragment)
                    binding.bottomNavigation.selectedItemId = R.id.navigation_home
                }
                else {
                    // Disabled first, so further back presses fall through to the default handling
                    // while the exit ad or its 2.5 s wait runs; finish() ends the activity
                    // afterwards.
                    isEnabled = false
                    ExitPopupCallback(this@MainActivity).invoke { finish() }
                }
            }
        })

        ActivitySetup.refresh(this)
        val sharedPreferences = getSharedPreferences("APP_TRACKER", Context.MODE_PRIVATE)

        // Counts launches in the APP_TRACKER file; a first launch reads 0 and stores 1.
        val launchCount = sharedPreferences.getInt("app_launch_counter", 0)
        sharedPreferences.edit { putInt("app_launch_counter", launchCount + 1) }
        // The menu interstitial is requested from the app_open popup callback, not directly in
        // onCreate.
        showPopup("app_open") { requestMainInters(this) }
    }

    /** Shows the rate dialog when its counters allow it, then runs [onFinished]. */
    fun showRateThenRun(onFinished: Runnable) {
        // Guards proceed so that onFinished runs at most once, whichever of the rate listener, the
        // lifecycle observer or the early returns calls it first.
        var handled = false
        val proceed: (Boolean) -> Unit = {
            if (!handled) {
                handled = true
                onFinished.run()
            }
        }

        // The module opens at once when no dialog may be shown now: a paywall is up, the activity
        // is finishing or destroyed, or its state is saved.
        if (!canShowInterstitial()) {
            proceed(false)
            return
        }

        val rate = createRateDialog()
        rate.lifecycle.addObserver(RateCompletion(this, proceed))
        rate.setRateListener(object : FloatFlagListener {
            override fun onValueChanged(value: Float, isUpdate: Boolean) = proceed(value >= 4f)
        })

        // Created on first use and then reused as the shared instance.
        if (RatePreferences.instance == null) {
            RatePreferences.instance = RatePreferences(this)
        }
        val session = RatePreferences.instance!!

        // count this request
        val rateKey = "main_rate"
        // A remote value of zero or less means the default of 4 requests.
        val configuredInitial = session.remoteConfig.getInt(rateKey + "_rate_initial")
        val initialThreshold = if (configuredInitial <= 0) 4 else configuredInitial
        // Each request adds one to the initial count. Until that count passes the threshold, the
        // main_rate counter is pinned to 1; after that it grows by one per request.
        session.counters[rateKey + "_initial"] = session.getCount(rateKey + "_initial") + 1
        if (session.getCount(rateKey + "_initial") <= initialThreshold) {
            session.counters[rateKey] = 1
        } else {
            session.counters[rateKey] = session.getCount(rateKey) + 1
        }

        var initialLimit = session.remoteConfig.getInt(rateKey + "_rate_initial")
        if (initialLimit <= 0) {
            initialLimit = 4
        }
        var intervalLength = session.remoteConfig.getInt(rateKey + "_rate_interval")
        if (intervalLength <= 0) {
            intervalLength = 6
        }
        // With the defaults 4 and 6, requests 1 to 3 open the module directly and request 4 hits
        // the initial case and shows the dialog. main_rate then counts up from 1 again, so
        // requests 10, 16, 22 and so on hit the interval case.
        val initial = initialLimit == session.getCount(rateKey + "_initial")
        val interval = session.getCount(rateKey) % intervalLength == 0
        Log.d("TAG_RATE", "show: initialCase:$initial intervalCase:$interval")
        if (!initial && !interval) {
            proceed(false)
            return
        }
        if (initial) {
            // Resetting after the initial show starts the interval count from zero.
            session.counters[rateKey] = 0
        }

        // From here the module opens only when the rate listener or the observer calls proceed.
        rate.show(this, false)
    }

    fun canShowInterstitial(): Boolean {
        // Also serves as the gate for the rate dialog in showRateThenRun.
        if (paywallShown) return false
        // Once state is saved, fragment transactions can no longer be committed normally, so no
        // dialog is attempted.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return false
        val paywall = supportFragmentManager.findFragmentByTag("paywall")
        // A paywall fragment that exists but is not added does not block.
        return paywall == null || !paywall.isAdded
    }

    fun createRateDialog(): RateDialog {
        // Each call builds a new dialog with the accent colour and its own lifecycle observer.
        val rateDialog = RateDialog()
        rateDialog.setCustomRateNowTextColor(R.color.rate_accent)
        rateDialog.lifecycle.addObserver(RateLifecycleObserver())
        return rateDialog
    }

}
