/*
 * Hosts the keyboard's setup screens in a navigation graph and keeps them in the chosen app
 * locale. onCreate reads a KeyboardConfigure from the launching intent, registers the activity
 * with KeyboardSessionManager, inflates the layout and picks the graph's start screen from
 * SettingsRepository and that configuration. Context creation, the AppCompat delegate, pause and
 * resume all go through LocaleHelper. showAdForTag and showPremium forward to the configuration,
 * and onFocusChangedListener hears window focus changes.
 */
package com.brarinix

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import callbacks.FocusChangeListener
import com.brarinix.keyboard.helpers.KeyboardSessionManager
import com.zaltetor.eventinspector.ActivityTracker
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import com.zeugmasolutions.localehelper.Locales
import consumer.PremiumConsumer
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.KeyboardBackCallback
import popup.PopupHelper
import settings.SettingsRepository

class KeyboardActivity : AppCompatActivity() {

    /**
     * Set only in onCreate; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Called from onWindowFocusChanged with the new focus flag; when null, focus changes are
     * ignored.
     */
    var onFocusChangedListener: FocusChangeListener? = null

    /**
     * Null when the intent has no "configure" extra or it is not a KeyboardConfigure; then the ad
     * and premium calls do nothing.
     */
    var configuration: KeyboardConfigure? = null
    private val localeHelper = LocaleHelperActivityDelegateImpl()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first: setupLayoutDirection is what calls super.onCreate, after setting the
        // decor view's direction.
        setupLayoutDirection(savedInstanceState)

        enableEdgeToEdge()
        configuration = intent?.let {
            // API 33 added the typed getSerializableExtra; older versions use the untyped one, and
            // as? turns a wrong type into null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("configure", KeyboardConfigure::class.java)
            } else {
                it.getSerializableExtra("configure") as? KeyboardConfigure
            }
        }
        KeyboardSessionManager.getInstance().attach(this)
        val view = layoutInflater.inflate(R.layout.activity_ai_keyboard, null, false)
        val layout = view as ConstraintLayout
        // Fails fast with the missing view's resource name rather than crashing later in the
        // NavHostFragment cast.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(layout)

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.ai_keyboard_main)
        ) { v, insets ->
            val padding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom system bar inset becomes padding, so with edge-to-edge the content
            // still draws under the status bar.
            v.setPadding(0, 0, 0, padding.bottom)
            insets
        }

        // Throws ClassCastException if the container holds any fragment other than a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navController = navHostFragment.findNavController()

        val graph = navController.navInflater.inflate(R.navigation.ai_keyboard_navigation)

        val settings = SettingsRepository.getInstance(this)

        // The saved flag wins; otherwise the requested home feature decides the start screen.
        graph.setStartDestination(
            if (settings.preferences?.getBoolean(settings.key, false) == true) {
                R.id.kbHomeFragment
            } else if (settings.isEnabled()) {
                // Example: with no homeMenuShow, name is null, isNullOrBlank is true and the
                // tutorial opens; a named feature opens home.
                if (configuration?.homeMenuShow?.name.isNullOrBlank()) {
                    R.id.kbTutorialFragment
                } else {
                    R.id.kbHomeFragment
                }
            } else {
                R.id.kbTutorialFragment
            }
        )
        // Assigned only after the start destination is chosen, because setting the graph navigates
        // to its start screen.
        navController.graph = graph

        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            KeyboardBackCallback(this)
        )
    }

    /**
     * Contexts made for other configurations get the same locale wrapping as the base context.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.onAttach(context)
    }

    // Wraps the default delegate once and reuses the wrapper afterwards.
    override fun getDelegate(): AppCompatDelegate {
        return localeHelper.getAppCompatDelegate(super.getDelegate())
    }

    override fun onPause() {
        super.onPause()
        localeHelper.onPaused()
    }

    override fun onResume() {
        recreateIfLocaleChanged()
        // Held weakly so the tracker does not keep the activity alive.
        ActivityTracker.onActivityResumed(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        onFocusChangedListener?.invoke(hasFocus)
    }

    fun setupLayoutDirection(savedInstanceState: Bundle?){
        val currentLocale = Locale.getDefault()

        val rtlLanguages = Locales.RTL

        // A language listed in Locales.RTL, for example one whose code is in that set, gives
        // right-to-left; every other language gives left-to-right.
        window.decorView.layoutDirection = if (currentLocale.language in rtlLanguages) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Reached from onResume, so this is where super.onResume runs before LocaleHelper checks the
     * locale.
     */
    fun recreateIfLocaleChanged(){
        super.onResume()
        localeHelper.onResumed(this)
    }

    /**
     * Forwards the tag and action with false as the third argument; if configuration is null the
     * action is never run.
     */
    fun showAdForTag(tag: String, action: Runnable?) {
        configuration?.showInterstitialWithTag(
            action,
            tag,
            false
        )
    }

    fun showPremium(consumer: PremiumConsumer?) {
        // Runs in lifecycleScope, so the wait and the check are cancelled if the activity is
        // destroyed within the 500 ms delay.
        lifecycleScope.launch {
            PopupHelper.prepare(this@KeyboardActivity)
            delay(500)
            configuration?.checkFreeUsage(this@KeyboardActivity, consumer)
        }
    }
}
