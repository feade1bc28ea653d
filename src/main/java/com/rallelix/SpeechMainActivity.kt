/*
 * Hosts the speech screens under one navigation host. A SpeechConfigure may arrive in the launch
 * intent, and it drives the bottom ad and the interstitials. In onCreate, first-run language
 * defaults are written before the layout is inflated. The extra is then read, the toolbar is bound
 * to the nav controller and the custom back icon is applied. An up press on the language-selection
 * destination closes the activity instead of navigating.
 */
package com.rallelix

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.rallelix.databinding.ActivitySpeechMainBinding
import com.rallelix.helper.LangPreferences
import java.util.Locale
import l8.LangModelRepository

class SpeechMainActivity : AppCompatActivity() {
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivitySpeechMainBinding

    companion object {
        private const val SPEECH_CONFIGURE = "speech_configure"
        fun start(
            context: Context,
            configure: SpeechConfigure?
        ) {
            val intent = Intent(context, SpeechMainActivity::class.java)
            // The configure object travels as a Serializable extra, which is why onCreate reads it
            // back with getSerializableExtra; a null configure simply yields no ads.
            intent.putExtra(SPEECH_CONFIGURE, configure)
            context.startActivity(intent)
        }
    }

    private var mConfigure: SpeechConfigure? = null

    private fun configDefaultLanguages() {
        val preferences = LangPreferences(this)
        // The flag defaults to true and is cleared before the lookup, so this runs once even when
        // no language model matches the locale.
        if (preferences.setSelectedLangAbbreviation) {
            preferences.setSelectedLangAbbreviation = false
            val localLang = Locale.getDefault().language
            // English locales keep the stored defaults, en-GB and es. For a device locale of "fr"
            // with a matching model, the first language becomes that model's abbreviation and the
            // second becomes "en-GB".
            if (localLang.startsWith("en")) return
            val localLangData = LangModelRepository.findLangModel(this, localLang)
            if (localLangData != null) {
                preferences.firstSelectedLangAbbreviation = localLangData.abbreviation
                preferences.secondSelectedLangAbbreviation = "en-GB"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configDefaultLanguages()
        binding = ActivitySpeechMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 added the typed overload; older versions use the untyped read, and as? gives null
        // instead of throwing on a type mismatch.
        mConfigure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(SPEECH_CONFIGURE, SpeechConfigure::class.java)
        } else {
            intent?.getSerializableExtra(SPEECH_CONFIGURE) as? SpeechConfigure
        }
        // Without a configure no bottom ad is loaded.
        mConfigure?.loadBottom(this, binding.layoutBottomAd)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, R.style.SpeechToolbarCustomStyle)

        // Container with nav_graph
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_speech_main)
                    as NavHostFragment
        navController = navHostFragment.findNavController()

        // Define all top level destinations
        val topLevelDestinations = setOf<Int>()

        // The fallback returns false so that navigateUp reports failure and onSupportNavigateUp
        // falls through to super.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Runs after the nav setup so the custom indicator is the one applied last.
        setNavBackIcon()
    }

    override fun onSupportNavigateUp(): Boolean {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            // Language selection is the entry screen, so up leaves the activity rather than
            // popping the back stack.
            if (currentDestination.id == R.id.selectLangFragment) {
                finish()
                return true
            }
        }
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    internal fun setNavBackIcon() {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.speech_ic_back)
        }
    }

    /**
     * Without a configure the runnable runs immediately. Otherwise it is handed to
     * showInterstitial, which is responsible for invoking it.
     */
    fun showInters(runnable: Runnable? = null) {
        if (mConfigure != null) {
            mConfigure?.showInterstitial(runnable, true)
        } else runnable?.run()
    }
}
