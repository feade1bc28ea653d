/*
 * Builds a prompt from copied text plus an optional menu code and sub-menu prompt, checks the
 * current user's device id and a token, then hands the message to the chat repository, whose flow
 * carries the answer. Failures set state to an Error UiState and return null, so callers watch
 * state alongside the returned flow. The instance registers itself for activity lifecycle
 * callbacks when built and tracks the most recently resumed FragmentActivity until it is
 * destroyed. getOrCreate reuses one instance, so repeated calls register the callbacks once.
 */
package com.brarinix.keyboard.helpers

import strings.StringIds
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brarinix.ErrorStrings
import com.brarinix.ai_core.db.db_helpers.ChatRepository
import com.brarinix.ai_core.db.db_helpers.UserDbHelper
import com.brarinix.ai_core.db.model.Message
import com.brarinix.ai_core.db.model.MessageType
import com.brarinix.ai_core.db.model.User
import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu
import com.brarinix.model.SubMenuItem
import analytics.Analytics
import analytics.AnalyticsContext
import androidx.core.os.bundleOf
import com.brarinix.ai_core.db.model.MessageRequestResponse
import kotlinx.coroutines.flow.Flow
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class TextGenerator(
    app: Application,
) : Application.ActivityLifecycleCallbacks {


    /**
     * Each constructed instance adds itself to the application's callbacks, so building a second
     * one directly would register a second listener.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Each state carries string resource ids for a title and a description; Started and Reset
     * share the default pair, and Error carries whatever ids are passed in.
     */
    sealed class UiState(
        private val titleRes: Int,
        private val descRes: Int
    ) {
        fun getTitleRes(): Int = titleRes
        fun getDescRes(): Int = descRes


        data object NeedSubscription :
            UiState(ErrorStrings.needSubscriptionTitle, ErrorStrings.needSubscriptionDesc)

        data object Started : UiState(ErrorStrings.defaultTitle, ErrorStrings.defaultDesc)
        data object Reset : UiState(ErrorStrings.defaultTitle, ErrorStrings.defaultDesc)
        data class Error(val errorTitle: Int, val errorDesc: Int) :
            UiState(errorTitle, errorDesc)
    }

    companion object {
        private var instance: TextGenerator? = null

        /**
         * Synchronized so two threads cannot both see null and each construct and register an
         * instance; once an instance exists, the app argument is ignored.
         */
        @Synchronized
        fun getOrCreate(app: Application): TextGenerator {
            if (instance == null) {
                instance = TextGenerator(app)
            }
            return instance!!
        }
    }


    /**
     * The lazy delegate defers the repository lookup until the first call that needs it.
     */
    private val chatRepository by lazy { ChatRepository.getInstance(app) }
    private val userDbHelper by lazy { UserDbHelper.getInstance(app) }

    /**
     * Reset to Started at the start of each generateText call; a missing user or endpoint returns
     * null without changing it.
     */
    val state = MutableStateFlow<UiState>(UiState.Started)

    fun clearHistory() {
        chatRepository.clearHistory()

    }

    suspend fun checkCredit(function: (Int) -> Unit) {
        // The callback runs only when a current user with a non-null device id exists; otherwise
        // the method returns without calling it.
        userDbHelper.getCurrentUser()?.let {
            it.deviceId?.let { deviceId ->
                chatRepository.fetchCredits(deviceId) { credits -> function(credits) }
            }
        }
    }

    /**
     * Returns null when any precondition fails; otherwise the answer's flow from sendMessage.
     */
    suspend fun generateText(
        copiedText: String,
        keyboardFeature: KeyboardFeatures,
        subMenuItem: SubMenuItem? = null,
        menu: SubMenu? = null,
        token: String? = null
    ): Flow<MessageRequestResponse?>? {
        state.value = UiState.Started
        val user: User = userDbHelper.getCurrentUser()
            ?: return null
        val prompt = subMenuItem?.prompt

        val textPrompt = prompt?.lowercase(Locale.ROOT)

        // Example: copiedText "hello", menu code "en" and prompt "Translate" give hello "en"
        // translate; with neither menu nor prompt the result is "hello " with a trailing space.
        val finalPrompt = StringBuilder(copiedText)
        finalPrompt.append(" ")

        if (menu != null) finalPrompt.append("\"${menu.code}\" ")
        if (textPrompt != null)
            finalPrompt.append(textPrompt)

        // The check runs after the prompt is built, so whitespace-only text is rejected even when
        // a menu or prompt is present.
        if (copiedText.isBlank()) {
            state.value = UiState.Error(
                ErrorStrings.emptyTextTitle,
                ErrorStrings.emptyTextDesc
            )
            return null
        }
        val outGoingMessage = Message(finalPrompt.toString(), MessageType.OUTGOING)
        val deviceId = user.deviceId
        if (deviceId.isNullOrBlank()) {
            state.value = UiState.Error(
                StringIds.errorTitle,
                ErrorStrings.missingIdDesc
            )
            return null
        }
        // A missing token reports the same title and description ids as a missing device id.
        if (token.isNullOrBlank()) {
            state.value = UiState.Error(
                StringIds.errorTitle,
                ErrorStrings.missingIdDesc
            )
            return null
        }
        val endpoint = keyboardFeature.endPoint ?: return null

        Analytics.get(AnalyticsContext).logEvent(
            "GenerateTextCalledInfo",
            bundleOf("info" to "endPoint : ${endpoint}" + " / feature : ${keyboardFeature.name}")
        )

        return chatRepository.sendMessage(
            message = outGoingMessage,
            deviceId = deviceId,
            endUrl = endpoint,
            token = token

        )
    }

    private var currentActivity: FragmentActivity? = null


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * Only FragmentActivity instances are tracked; resuming any other activity leaves the previous
     * reference in place.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity comparison clears the field only when the destroyed activity is the tracked
        // one, so destroying an older activity keeps a newer reference.
        if (currentActivity === activity) currentActivity = null
    }
}
