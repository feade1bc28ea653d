package com.brarinix.keyboard.service

import android.view.View
import auth.AuthTokenProvider
import com.brarinix.keyboard.service.KeyboardService.Companion.setViewVisibility
import databinding.KeyboardLayoutBinding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The input view's buttons: 0 run the feature on the text, 1 type into the internal field,
 * 2 apply and 3 clear the tools, 4 the suggestions tab, 5 close the emoji picker, 6 insert the
 * result, 7 close the feature, 8 and 9 stop listening, 10 collapse the result, 11 swap the
 * languages. Built with the binding instead, it is the tools panel's back button.
 */
class ServiceClickListener private constructor(
    private val service: KeyboardService,
    private val index: Int,
    private val viewBinding: KeyboardLayoutBinding?,
) : View.OnClickListener {

    constructor(service: KeyboardService, index: Int) : this(service, index, null)

    constructor(service: KeyboardService, binding: KeyboardLayoutBinding) : this(service, -1, binding)

    override fun onClick(v: View?) {
        with(service) {
            when (index) {
                0 -> generateWithSelectedFeature()
                1 -> userTextField?.apply {
                    textfieldFocused = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isCursorVisible = true
                    requestFocus()
                }
                2 -> {
                    layoutBinding?.toolsPanel?.root?.visibility = View.GONE
                    generateWithSelectedFeature()
                }
                3 -> {
                    selectedItem = null
                    toolOptionsAdapter.setItems(emptyList<Any>())
                }
                4 -> btnsAdapter.selectedFeature()?.let { updateSuggestions(getFullText(), it) }
                5 -> {
                    setViewVisibility(emojiPickerView, false)
                    setViewVisibility(emojiBackIcon, false)
                    keyboardView?.visibility = View.VISIBLE
                }
                6 -> resultTextView?.text?.let { commitTextInput(it.toString()) }
                7 -> {
                    speechRecognizer?.cancel()
                    setConversationMode(false)
                    layoutBinding?.resultPanel?.root?.visibility = View.GONE
                    layoutBinding?.toolsPanel?.root?.visibility = View.GONE
                    llListeningLay?.visibility = View.GONE
                    featuresRecyclerView?.visibility = View.VISIBLE
                    defaultButton?.visibility = View.VISIBLE
                }
                8, 9 -> {
                    speechRecognizer?.stopListening()
                    setConversationMode(false)
                }
                10 -> {
                    layoutBinding?.resultPanel?.root?.visibility = View.GONE
                    layoutBinding?.keyboardContainer?.visibility = View.VISIBLE
                }
                11 -> {
                    val source = currentSourceLanguage
                    currentSourceLanguage = currentTargetLanguage
                    currentTargetLanguage = source
                    updateLanguageLabels()
                    saveLanguagePreferences()
                }
                else -> viewBinding?.let {
                    it.toolsPanel.root.visibility = View.GONE
                    it.controlLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}

/**
 * Runs the selected feature (or the one the trial screen previews) on the text of the field.
 */
internal fun KeyboardService.generateWithSelectedFeature() {
    val feature = btnsAdapter.selectedFeature() ?: settingsRepository.previewFeature ?: return
    AuthTokenProvider.fetchIdToken { token ->
        mainScope.launch { checkTextAndStartGenerating(this@generateWithSelectedFeature, feature, token.orEmpty()) }
    }
}

/**
 * The sign-in token for the AI server, or null without a signed-in user.
 */
internal suspend fun fetchToken(): String? = suspendCoroutine { continuation ->
    AuthTokenProvider.fetchIdToken { continuation.resume(it) }
}
