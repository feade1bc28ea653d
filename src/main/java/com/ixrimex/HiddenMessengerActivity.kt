/*
 * Hosts the hidden messenger screens: it binds its layout by hand, sets up navigation and the
 * native ad from the configuration passed in the intent, and creates the translator with itself as
 * the TranslationListener. Screens call prepareTranslation, translate or checkModelDownloaded,
 * which raise the loading state and hand the work to HmTranslatorCompat. The translator answers
 * through the listener methods, which fill the waiting fragment or chat callback and end loading.
 * loadingState and checkVisOfBtnDialog are the shared state the screens observe. onCreate must run
 * before any of these calls, since translator and binding are lateinit.
 */
package com.ixrimex

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import binding.TranslationBinding
import com.alvolor.chattranslator.keyboard.android2022.ChatApp
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.google.android.gms.tasks.Task
import com.raltevo.ITranslator
import com.raltevo.TranslationListener
import com.ixrimex.ui.chat.ChatAdapter
import com.ixrimex.utils.TrackerPrefs
import databinding.ActivityHiddenMessengerBinding
import events.EventLogger
import navigation.NavigationOptions
import prefs.LanguagePrefs
import preferences.PreferencesProvider
import translation.TranslationFragment
import views.ViewBinder

open class HiddenMessengerActivity : AppCompatActivity(), TranslationListener {
    lateinit var binding: ActivityHiddenMessengerBinding
    lateinit var translator: ITranslator
    /**
     * Starts true, so the screen counts as loading until the translator reports onInitialized,
     * onFailure or another listener result.
     */
    val loadingState = MutableLiveData(true)
    /**
     * True shows the chat's translate-settings button, false its progress; it follows the loading
     * state and the chat screen sets it too.
     */
    @JvmField
    val checkVisOfBtnDialog = MutableLiveData(false)
    /**
     * Null when the intent carries no HIDDEN_MESSENGER_CONFIGURE extra; the native ad is then
     * skipped.
     */
    var configuration: HiddenMessengerConfigure? = null
    /**
     * Fragment whose result layout shows the next suggestion; it is replaced on each
     * prepareTranslation, and translate sets it to null.
     */
    var resultCallback: TranslationFragment? = null
    /**
     * Holds the last task handed back by downloadDictionaries once its coroutine has run.
     */
    var pendingTask: Task<*>? = null
    var translateCallback: ChatAdapter.TranslationCallback? = null
    override fun onInitialized() {
        setLoading(false)
    }

    override fun onFailure() {
        Toast.makeText(
            this@HiddenMessengerActivity,
            getString(R.string.connection_error),
            Toast.LENGTH_SHORT
        ).show()
        setLoading(false)
    }

    override fun onNoNetwork() {
        // When ViewBinder.isActive is false, this returns before the toast and before setLoading,
        // so the loading state stays as it was.
        if (!ViewBinder.isActive(this@HiddenMessengerActivity)) return
        Toast.makeText(
            this@HiddenMessengerActivity,
            R.string.msg_no_internet_connection,
            Toast.LENGTH_SHORT
        ).show()
        setLoading(false)
    }

    override fun onSuggestions(suggestions: List<String>?) {
        // Only the first suggestion is used; a null or empty list leaves hint null, so no view or
        // callback is updated and only loading ends.
        val hint = if (!suggestions.isNullOrEmpty()) suggestions[0] else null
        resultCallback?.let { callback ->
            if (!TextUtils.isEmpty(hint)) {
                val translationBinding = callback.binding as TranslationBinding
                (translationBinding.resultLayout.progress as ProgressBar).visibility = View.GONE
                val resultLayout = translationBinding.resultLayout
                (resultLayout.resultIcon as ImageView).visibility = View.VISIBLE
                (resultLayout.resultText as TextView).text = hint
            }
        }
        // A message of the chat screen waiting for its translation gets it.
        if (!TextUtils.isEmpty(hint)) translateCallback?.onResult(hint)
        setLoading(false)
    }

    override fun onDownloaded(language: String?) {
        // Same early return as onNoNetwork when the activity is not active.
        if (!ViewBinder.isActive(this@HiddenMessengerActivity)) return
        Toast.makeText(this@HiddenMessengerActivity, R.string.msg_download_successful, Toast.LENGTH_SHORT)
            .show()
        setLoading(false)
        // A non-null language logs an event named from it; for example "fr" logs "tf_fr".
        language?.let { EventLogger.logEvent("tf_${it}", null) }
    }

    override fun onBackPressed() {
        // From the privacy policy destination, back closes the whole activity instead of popping
        // the back stack.
        if (isDestinationCurrent(R.id.privacyPolicyFragment)) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configuration = intent.getSerializableExtra("HIDDEN_MESSENGER_CONFIGURE") as HiddenMessengerConfigure?
        // Binds the layout by hand; a missing required view aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_hidden_messenger, null, false)
        // missingId follows the nested checks, so the thrown message names the first of
        // hm_ad_container, hm_ad_top, hm_ad_bottom and hm_ad_list that is absent; for example,
        // with only hm_ad_top absent the message ends with that view's resource name.
        var missingId = R.id.hm_ad_container
        val adView = ViewBinder.findChildView(R.id.hm_ad_container, view) as LinearLayout?
        if (adView != null) {
            missingId = R.id.hm_ad_top
            if (ViewBinder.findChildView(R.id.hm_ad_top, view) as LinearLayout? != null) {
                missingId = R.id.hm_ad_bottom
                if (ViewBinder.findChildView(R.id.hm_ad_bottom, view) as LinearLayout? != null) {
                    missingId = R.id.hm_ad_list
                    if (ViewBinder.findChildView(R.id.hm_ad_list, view) as LinearLayout? != null) {
                        val root = view as ConstraintLayout
                        // Only the ad container goes into the binding; the other three views are
                        // checked but not kept.
                        binding = ActivityHiddenMessengerBinding(root, adView)
                        setContentView(root)
                        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        val navController = host.navController
                        navController.setGraph(R.navigation.hm_navigation)
                        configuration?.showNativeAd(this@HiddenMessengerActivity, binding.adContainer)
                        val storage = PreferencesProvider.getInstance(this@HiddenMessengerActivity)
                        translator = ITranslator.instance(this, this)
                        val controller = Navigation.findNavController(this@HiddenMessengerActivity, R.id.nav_host_fragment)
                        // hm_tut_status defaults to false, so the tutorial is shown until true is
                        // stored under that key.
                        val tutorialOpened = storage.prefs.getBoolean("hm_tut_status", false)
                        // Shows the tutorial until it is done, when the start destination is
                        // hmHomeFragment.
                        if (!tutorialOpened && isDestinationCurrent(R.id.hmHomeFragment)) {
                            controller.navigate(R.id.tuto_1_1, null,
                                NavigationOptions(
                                    false, false, R.id.hmHomeFragment, true, false, -1, -1, -1, -1
                                ))
                        }
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
    }

    fun isDestinationCurrent(@IdRes id: Int): Boolean {
        val navigator = Navigation.findNavController(this@HiddenMessengerActivity, R.id.nav_host_fragment)
        // False when the back stack has no entry yet; otherwise compares the current destination's
        // id.
        return navigator.currentBackStackEntry != null && navigator.currentBackStackEntry!!.destination.id == id
    }

    fun downloadDictionaries() {
        // The task arrives on the main thread, after this call has already returned.
        HmTranslatorCompat.downloadDictionaries(translator) { task -> pendingTask = task }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
        // Keeps the two states opposite, so setLoading(true) always sets checkVisOfBtnDialog to
        // false.
        checkVisOfBtnDialog.value = !loading
    }

    fun prepareTranslation(sentence: String, resultCallback: TranslationFragment?) {
        // Stored before the translation starts, so onSuggestions knows which fragment to fill;
        // null means no fragment view is updated.
        this.resultCallback = resultCallback
        HmTranslatorCompat.prepareTranslation(translator, sentence)
    }

    fun checkDestination(@IdRes id: Int): Boolean = isDestinationCurrent(id)

    fun setCheckVisOfBtnDialog(visible: Boolean) {
        checkVisOfBtnDialog.value = visible
    }

    /**
     * Once a language pair has been chosen, downloads its model if it is not there yet; otherwise
     * the loading state ends.
     */
    fun checkModelDownloaded() {
        val pref = LanguagePrefs.getInstance(this)
        // Both directions form the keys; for example, source "en" and target "de" give "en_de" and
        // "de_en", and both go to isModelDownloaded.
        val sourceTarget = pref.sourceLang + "_" + pref.targetLang
        val targetSource = pref.targetLang + "_" + pref.sourceLang
        // A download starts only when TrackerPrefs reports the dialog as opened; before that,
        // loading just ends.
        if (TrackerPrefs.getInstance(this).isDialogOpened && !pref.isModelDownloaded(sourceTarget, targetSource)) {
            prepareDownloadModel()
        } else {
            setLoading(false)
        }
    }

    fun prepareDownloadModel() {
        // Loading is raised first, and the listener results end it.
        setLoading(true)
        downloadDictionaries()
    }

    /**
     * Translates a message of the chat screen into the chosen language; the callback gets the
     * translation.
     */
    fun translate(text: String, callback: ChatAdapter.TranslationCallback) {
        // Passing null below clears resultCallback, so for this call the hint goes only to this
        // callback.
        translateCallback = callback
        setLoading(true)
        prepareTranslation(text, null)
    }

    companion object {
        /**
         * Opens the hidden messenger from the main screen, with its ads configuration.
         */
        @JvmStatic
        fun start(activity: MainActivity) {
            val configure = HiddenMessengerConfigure(
                "hidden_messenger", activity, ChatApp.moduleKeys, activity, ChatApp.nativeModuleKeys, null, 0
            )
            val intent = Intent(activity, HiddenMessengerActivity::class.java)
            // The key must match the one onCreate reads, or configuration arrives null.
            intent.putExtra("HIDDEN_MESSENGER_CONFIGURE", configure)
            activity.startActivity(intent)
        }
    }
}
