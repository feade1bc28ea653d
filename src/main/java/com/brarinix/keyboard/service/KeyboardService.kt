/*
 * Runs an Android input method that types through its own key view, mirrors the host field's text
 * into a line of its own, and hosts translation, speech, emoji, settings and language panels
 * around the keys. onCreate reads the sound and vibration switches, loads the four key layouts and
 * the saved translation pair, and registers a receiver that starts speech recognition once a
 * microphone grant arrives. onCreateInputView then inflates the themed layout, caches its views in
 * fields and wires their click handlers. Key presses reach onKey, which switches layouts or
 * panels, deletes, runs the editor action or commits a character, and then refreshes the mirrored
 * text. The textfieldFocused flag decides throughout whether edits go into the service's own line
 * or through the host's input connection, and shouldApplyChanges gates every mirror refresh.
 */
package com.brarinix.keyboard.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.method.ScrollingMovementMethod
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.FeatureButtonsAdapter
import adapters.ItemsAdapter
import adapters.LanguageListAdapter

import com.brarinix.R
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.keyboard.AIKeyboardView
import com.brarinix.keyboard.helpers.KeyboardHelper
import com.brarinix.keyboard.helpers.KeyboardRepository
import com.brarinix.keyboard.helpers.KeyboardSessionManager
import com.brarinix.keyboard.helpers.MlKitTranslator
import com.brarinix.keyboard.helpers.TextGenerator
import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu
import com.brarinix.model.SubMenuItem
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import databinding.KeyboardBinding
import databinding.KeyboardLayoutBinding
import emoji.RecentEmojiStore
import network.NetworkStatus
import settings.SettingsRepository
import suggestions.Suggestion
import tasks.BackgroundExecutor

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Serves both as the input method and as the listener of its own key view, so key callbacks arrive
 * here directly. Most view fields stay null until onCreateInputView fills them.
 */
@Suppress("DEPRECATION")
class KeyboardService : InputMethodService(), KeyboardView.OnKeyboardActionListener {

    // region BINDING & UI COMPONENTS
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * True while speech recognition runs. It is set only through setConversationMode, which also
     * swaps the mic button for the stop button and the listening animation.
     */
    var conversationStart = false
    var languageAdapter: LanguageListAdapter? = null
    /**
     * Records which side the open language panel edits: true for the source language, false for
     * the target. setupLanguagesSelector sets it each time it opens the panel.
     */
    var isSourceSelected = true

    /**
     * Assigned only at the end of onCreateInputView, after every listener is in place. Code that
     * may run before that, such as onWindowShown and onWindowHidden, reaches it through safe
     * calls.
     */
    var layoutBinding: KeyboardLayoutBinding? = null

    /** The premium, message and result panels of an input view that has them; this one has none. */
    var binding: KeyboardBinding? = null
    var nestedScrollView: NestedScrollView? = null
    var popupWindow: PopupWindow? = null

    /**
     * onCreateInputView force-unwraps this right after setting it; the other methods here treat it
     * as possibly null.
     */
    var keyboardView: AIKeyboardView? = null

    var emojiPickerView: EmojiPickerView? = null

    /**
     * Filled only while it is null: updateSuggestions stores the first suggestion of the selected
     * feature here, and as long as this holds a value, later lists don't replace the shown
     * suggestion.
     */
    var lastInsertedSuggestion: Suggestion? = null

    var layoutControl: LinearLayout? = null
    var layoutToolsLang: LinearLayout? = null
    var resultTextView: AppCompatTextView? = null
    var insertTextView: AppCompatTextView? = null
    var regenerateIcon: ImageView? = null
    var itemsRecyclerView: RecyclerView? = null
    var featuresRecyclerView: RecyclerView? = null
    var emojiBackIcon: ImageView? = null
    var lytransleGrp: Group? = null
    var defaultButton: AppCompatImageButton? = null
    var llListeningLay: LinearLayout? = null
    var textfieldSource: AppCompatTextView? = null
    var textfieldTarget: AppCompatTextView? = null
    var keyboardLabel: AppCompatTextView? = null
    /**
     * The service's own input line. While textfieldFocused is true, commitTextInput and
     * removeKeyDecorator edit it instead of the host editor; otherwise updateFloatingWindow keeps
     * it a copy of the host's text.
     */
    var userTextField: AppCompatEditText? = null

    /**
     * Routes typing: true sends keys into userTextField, false sends them to the host through
     * currentInputConnection. clearTextFieldFocus resets it on every start, finish, hide and host
     * selection change.
     */
    var textfieldFocused = false
    var isContinuousListening = false
    var progressBar: ProgressBar? = null
    var layoutMic: AppCompatImageButton? = null
    var llListening: AppCompatImageButton? = null
    var animListening: LottieAnimationView? = null
    // endregion

    // region STATE VARIABLES
    var soundOn = true
    var vibrationOn = false

    var mBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Gates each call to updateFloatingWindow in this class; showInputPanel sets it back to true.
     */
    var shouldApplyChanges = true

    /**
     * Both defaults come from the translate list, and first throws if no entry has that code.
     * onCreate then replaces them with the values read through KeyboardSessionManager, and
     * saveLanguagePreferences writes their codes back.
     */
    var currentSourceLanguage: SubMenu = KeyboardFeatures.TRANSLATE.subMenus()
        .first { it.code == "English" }
    var currentTargetLanguage: SubMenu = KeyboardFeatures.TRANSLATE.subMenus()
        .first { it.code == "French" }
    // endregion

    // region KEYBOARD LAYOUTS
    var letterLayout: Keyboard? = null
    var letterLayoutShift: Keyboard? = null
    var symbolLayout: Keyboard? = null
    var symbolShiftLayout: Keyboard? = null
    /**
     * Flips on each press of key code -2000 and acts as the shift state. Together with
     * isSymbolKeyboardVisible, it picks one of four layouts in toggleSymbolKeyboard and
     * toggleShiftKeyboard, and both flags reset to false when the window hides.
     */
    var isLetterKeyboardVisible = false
    var isSymbolKeyboardVisible = false
    // endregion

    // region LAZY DELEGATES
    var placeholderText = ""

    /**
     * The getter below casts the lazy value to SettingsRepository on each read; the first read
     * creates it.
     */
    val settingsRepositoryLazy = lazy(ServiceInitializer(this, 0))
    val settingsRepository: SettingsRepository
        get() = settingsRepositoryLazy.value as SettingsRepository

    val sessionManagerLazy = lazy { KeyboardSessionManager.getInstance() }

    /**
     * Replaced with an empty builder at the start of each startGeneratingText call.
     */
    var inputText = StringBuilder()
    val lifecycleOwner = KeyboardLifecycleObserver()

    val networkStatusLazy = lazy(ServiceInitializer(this, 1))
    val userDbHelperLazy = lazy(ServiceInitializer(this, 2))

    val keyboardRepositoryLazy = lazy(ServiceInitializer(this, 3))
    val keyboardRepository: KeyboardRepository
        get() = keyboardRepositoryLazy.value as KeyboardRepository

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings in the same scope. Both
     * scopes are cancelled in onDestroy, which also stops any collection or feedback job still
     * running in them.
     */
    val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Receives each value that startGeneratingText collects from the flow, null values included.
     */
    val onTextGenerated: (MessageRequestResponse?) -> Unit = ServiceCallback(this, 0)
    val itemsAdapter = ItemsAdapter(ServiceCallback(this, 1))

    val keyboardHelperLazy = lazy(ServiceInitializer(this, 4))
    val keyboardHelper: KeyboardHelper
        get() = keyboardHelperLazy.value as KeyboardHelper

    /**
     * A value of -1 means no button has been chosen, and highlightSelectedButton then marks a
     * default-labelled button instead.
     */
    var selectedButtonId = -1

    val onFeatureSelected = ServiceCallback(this, 2)
    val btnsAdapter = FeatureButtonsAdapter(onFeatureSelected)
    val toolOptionsAdapter = ItemsAdapter(ServiceCallback(this, 3))

    /** The tool option whose instruction goes with the next request. */
    var selectedItem: SubMenuItem? = null

    /**
     * Calls getOrCreate on every read rather than keeping the instance in a field.
     */
    val textGeneratorOf: TextGenerator
        get() = TextGenerator.getOrCreate(application)

    /**
     * Held as the Lazy itself, so callers read .value; the translator is created with the
     * application context on first use.
     */
    val translationHelper = lazy { MlKitTranslator(applicationContext) }
    // endregion

    override fun onCreate() {
        super.onCreate()

        // SharedPrefs static values
        val prefs = getSharedPreferences("kb_settings", Context.MODE_PRIVATE)
        // These values are read here so the first key press already has them. The settings panel
        // under code -2006 reads the same file again each time it opens.
        soundOn = prefs.getBoolean("sound", true)
        vibrationOn = prefs.getBoolean("vibration", false)

        // Keyboard layouts
        val layouts = settingsRepository.keyboardLayouts()
        // The layouts must be loaded before onCreateInputView puts letterLayout on the key view;
        // the platform calls onCreate first.
        letterLayout = layouts.letters
        letterLayoutShift = layouts.lettersShifted
        symbolLayout = layouts.symbols
        symbolShiftLayout = layouts.symbolsShifted
        currentSourceLanguage = KeyboardSessionManager.sourceLanguage(this)
        currentTargetLanguage = KeyboardSessionManager.targetLanguage(this)

        sessionManagerLazy.value.attach(this)

        // The observer follows the lifecycle of the whole app process, not only this service.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(lifecycleOwner)

        // MicPermissionActivity reports here whether the microphone may be used.
        mBroadcastReceiver = object : BroadcastReceiver() {
            // A missing or false granted extra does nothing; only true starts recognition.
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.getBooleanExtra("granted", false) == true) startSpeechToText()
            }
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(
            this, mBroadcastReceiver, IntentFilter("com.brarinix.MIC_PERMISSION_RESULT"), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // loadUserOnCreate runs on the IO scope, so onCreate returns without waiting for it.
        ioScope.launch {
            loadUserOnCreate()
        }
    }

    /**
     * Inflates through a ContextThemeWrapper, so the views pick up R.style.Theme_AIKeyboard rather
     * than the service context's own theme.
     */
    override fun onCreateInputView(): View {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.Theme_AIKeyboard)
        val localInflater = layoutInflater.cloneInContext(contextThemeWrapper)
        val view: View = localInflater.inflate(R.layout.keyboard_layout, null, false)
        val binding = KeyboardLayoutBinding.bind(view)

        keyboardView = binding.keyboardView
        emojiPickerView = binding.emojiPicker
        itemsRecyclerView = binding.itemsList
        featuresRecyclerView = binding.featuresList
        emojiBackIcon = binding.emojiBackIcon
        defaultButton = binding.featuresButton
        llListeningLay = binding.inputLayout
        textfieldSource = binding.sourceLanguageText
        textfieldTarget = binding.targetLanguageText
        keyboardLabel = binding.actionButton
        userTextField = binding.inputText
        // The line lives inside the keyboard itself, so focusing it must not ask the system to
        // show a soft keyboard.
        binding.inputText.showSoftInputOnFocus = false
        progressBar = binding.progressBar
        layoutMic = binding.micButton
        llListening = binding.stopListeningButton
        animListening = binding.listeningAnimation
        binding.inputText.onFocusChangeListener = InputFocusChangeListener(this)
        binding.inputText.setOnClickListener(ServiceClickListener(this, 1))
        // Runs only after textfieldSource and textfieldTarget are assigned above, since it writes
        // through those fields.
        updateLanguageLabels()
        showInputPanel()
        binding.closeButton.setOnClickListener(ServiceClickListener(this, 7))
        binding.micButton.setOnClickListener(BindingClickListener(this, binding, 4))
        binding.stopListeningButton.setOnClickListener(ServiceClickListener(this, 8))
        binding.listeningAnimation.setOnClickListener(ServiceClickListener(this, 9))
        binding.collapseButton.setOnClickListener(ServiceClickListener(this, 10))
        binding.actionButton.setOnClickListener(ServiceClickListener(this, 0))
        binding.sourceLanguageText.setOnClickListener(BindingClickListener(this, binding, 5))
        binding.targetLanguageText.setOnClickListener(BindingClickListener(this, binding, 6))
        binding.swapLanguagesButton.setOnClickListener(ServiceClickListener(this, 11))

        val resultPanel = binding.resultPanel
        lytransleGrp = resultPanel.resultGroup
        regenerateIcon = resultPanel.regenerateIcon
        resultTextView = resultPanel.resultText
        insertTextView = resultPanel.insertText
        nestedScrollView = resultPanel.resultScrollView
        layoutToolsLang = binding.languageToolsLayout
        resultPanel.resultText.movementMethod = ScrollingMovementMethod()
        layoutControl = binding.controlLayout

        // Dispatchers.Main dispatches the launched work, so the settings step runs after this
        // method has already returned the view.
        mainScope.launch {
            SetKeyboardViewSettingsLauncher(this@KeyboardService, binding).run()
        }

        val toolsPanel = binding.toolsPanel
        toolsPanel.typesList.adapter = ItemsAdapter(ServiceCallback(this, 4))
        toolsPanel.optionsList.adapter = toolOptionsAdapter
        toolsPanel.applyButton.setOnClickListener(ServiceClickListener(this, 2))
        toolsPanel.clearButton.setOnClickListener(ServiceClickListener(this, 3))

        mainScope.launch {
            observeKeyboardSettings()
        }

        binding.suggestionTabs.messageSuggestionsTab.setOnClickListener(ServiceClickListener(this, 4))
        binding.emojiPicker.setOnEmojiPickedListener(EmojiPickedListener(this))
        emojiBackIcon?.setOnClickListener(ServiceClickListener(this, 5))
        regenerateIcon?.setOnClickListener(BindingClickListener(this, binding, 3))
        resultPanel.insertText.setOnClickListener(ServiceClickListener(this, 6))
        resultPanel.suggestionText.setOnClickListener(BindingClickListener(this, binding, 0))
        resultPanel.applyButton.setOnClickListener(BindingClickListener(this, binding))
        toolsPanel.backButton.setOnClickListener(ServiceClickListener(this, binding))
        binding.featuresButton.setOnClickListener(BindingClickListener(this, binding, 2))

        // The key view starts on unshifted letters, matching the two false layout flags.
        keyboardView!!.keyboard = letterLayout
        // Set only after all listeners are in place, so code that checks layoutBinding for null
        // sees either nothing or a fully wired view.
        layoutBinding = binding
        binding.featuresList.adapter = btnsAdapter
        binding.itemsList.adapter = itemsAdapter
        // Routes onPress, onKey and the other key callbacks of the view to this service.
        keyboardView!!.setOnKeyboardActionListener(this)
        return binding.root
    }

    /**
     * Each new editor starts with typing routed to the host. While shouldApplyChanges holds, the
     * mirror line is also refreshed from that editor's text.
     */
    override fun onStartInputView(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        clearTextFieldFocus()

        if (shouldApplyChanges) {
            updateFloatingWindow()
        }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        clearTextFieldFocus()
    }

    override fun onFinishInput() {
        super.onFinishInput()
        clearTextFieldFocus()
    }

    override fun onWindowShown() {
        super.onWindowShown()

        // setOnApplyWindowInsetsListener replaces any previous listener on the root, so setting it
        // on every show does not stack listeners.
        layoutBinding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                // The keys stay above the navigation bar under edge-to-edge.
                v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }

        // Fetches only while the item list is empty, so showing the window with items already
        // loaded does not fetch again.
        if (keyboardRepository.items.value.isEmpty()) {
            ioScope.launch {
                refreshOnWindowShown()
            }
        }

        if (shouldApplyChanges) {
            updateFloatingWindow()
        }

        // There are four cases. With no saved feature and a network, the default button opens the
        // feature list. A saved feature found in the adapter list is clicked open and then
        // selected by index 500 ms later; for example, index 2 posts FeatureSelectRunnable(this,
        // 2). A saved feature missing from the list clears the adapter's selection. No saved
        // feature while offline changes nothing.
        var foundIndex = -1
        if (settingsRepository.selectedFeature == null && isNetworkAvailable()) {
            defaultButton?.performClick()
        } else if (settingsRepository.selectedFeature != null) {
            foundIndex = btnsAdapter.currentList.indexOfFirst { it == settingsRepository.selectedFeature }
            if (foundIndex != -1) {
                defaultButton?.performClick()
                // Posted on the main looper, so the runnable runs only after the click above has
                // already been handled.
                Handler(Looper.getMainLooper()).postDelayed(FeatureSelectRunnable(this, foundIndex), 500)
            } else {
                btnsAdapter.selectedPosition = -1
                btnsAdapter.isSelectionActive = false
                btnsAdapter.notifyDataSetChanged()
            }
        }
        // The tab labels come from a context built with Locale.getDefault(), so they follow the
        // current default locale whatever locale the service's resources were set up with.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale.getDefault())
        val newContext = createConfigurationContext(configuration)
        layoutBinding?.suggestionTabs?.mistakesTab?.apply {
            text = newContext.resources.getString(R.string.suggestion_list_mistakes)
        }
        layoutBinding?.suggestionTabs?.recentTab?.apply {
            text = newContext.resources.getString(R.string.suggestion_list_recent)
        }
        layoutBinding?.suggestionTabs?.messageSuggestionsTab?.apply {
            text = newContext.resources.getString(R.string.suggestion_list_message_suggestions)
        }

    }

    /**
     * Resets to plain letters with both layout flags false, so the next show starts unshifted on
     * letters. It also hides the settings and language panels.
     */
    override fun onWindowHidden() {
        super.onWindowHidden()
        clearTextFieldFocus()

        isSymbolKeyboardVisible = false
        isLetterKeyboardVisible = false
        keyboardView?.keyboard = letterLayout
        keyboardView?.invalidate()
        layoutBinding?.settingsPanel?.root?.visibility = View.GONE
        layoutBinding?.languagePanel?.root?.apply {
            visibility = View.GONE
        }
        // performClick runs the close button's handler as if the user had tapped it.
        layoutBinding?.closeButton?.performClick()
    }

    /**
     * Any cursor or text change in the host editor takes typing back from userTextField, then
     * refreshes the mirror line.
     */
    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        super.onUpdateSelection(
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd,
            candidatesStart,
            candidatesEnd
        )

        if (textfieldFocused) {
            clearTextFieldFocus()
        }

        if (shouldApplyChanges) {
            updateFloatingWindow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recognizer is released before the receiver is unregistered and the scopes are
        // cancelled.
        speechRecognizer?.destroy()
        // unregisterReceiver throws if the receiver is not registered; any throwable is swallowed
        // so the scope cancels below still run.
        mBroadcastReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (_: Throwable) { }
        }

        // Cancel main scope
        mainScope.cancel()

        // Cancel io scope
        ioScope.cancel()
    }

    /**
     * Turns off the key preview popup for space, delete, done and the listed negative codes. Only
     * the remaining keys, such as a letter with code 97, show a preview.
     */
    override fun onPress(primaryCode: Int) {
        keyboardView?.isPreviewEnabled = primaryCode != -2006
                && primaryCode != -2000
                && primaryCode != Keyboard.KEYCODE_DELETE
                && primaryCode != Keyboard.KEYCODE_DONE
                && primaryCode != -2007
                && primaryCode != 32
                && primaryCode != -2001
    }

    override fun onRelease(primaryCode: Int) {}

    /**
     * Special codes are handled first, and every other code is committed as text. After any branch
     * the mirror line is refreshed and playKeyFeedback is launched on the IO scope.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        when (primaryCode) {
            -2007 -> {
                // Code -2007 toggles the emoji picker. A new recent-emoji store is built on each
                // press and loads its list lazily from its preferences file on first use.
                emojiPickerView?.let {
                    val recentEmojiStore = RecentEmojiStore()
                    recentEmojiStore.preferences = applicationContext.getSharedPreferences(
                        "androidx.emoji2.emojipicker.sample.preferences",
                        Context.MODE_PRIVATE
                    )
                    recentEmojiStore.recentEmojis = lazy(recentEmojiStore::load)
                    it.setRecentEmojiProvider(recentEmojiStore)

                    // Passing null to setViewVisibility flips the picker. The key view is then
                    // shown when the picker does not read as visible and hidden otherwise, and the
                    // back icon flips as well.
                    setViewVisibility(it, null)
                    keyboardView?.visibility = if (it.visibility != View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    emojiBackIcon?.let { icon -> setViewVisibility(icon, null) }
                }
            }

            -2006 -> {
                // Code -2006 opens the settings panel over the keys. The switch states are re-read
                // from kb_settings first so they match the stored values.
                layoutBinding?.let {
                    val panel = it.settingsPanel
                    val prefs = getSharedPreferences("kb_settings", Context.MODE_PRIVATE)

                    // Restore previous toggle state
                    soundOn = prefs.getBoolean("sound", true)
                    vibrationOn = prefs.getBoolean("vibration", false)

                    // --- Bind UI ---
                    val tvTitle = panel.title
                    val card = panel.languageCard
                    val switchSound = panel.soundSwitch
                    val switchVibration = panel.vibrationSwitch
                    val btnBack = panel.backButton

                    tvTitle.text = settingsRepository.languageCode()
                    switchSound.isChecked = soundOn
                    switchVibration.isChecked = vibrationOn

                    // --- Listener clicking ---
                    card.setOnClickListener(SettingsCardClickListener(panel, this, it))

                    // Detach listeners before attaching new ones
                    switchSound.setOnCheckedChangeListener(null)
                    switchVibration.setOnCheckedChangeListener(null)

                    // --- Switch handlers ---
                    switchSound.setOnCheckedChangeListener(SettingsSwitchListener(this, prefs, 0))
                    switchVibration.setOnCheckedChangeListener(SettingsSwitchListener(this, prefs, 1))

                    btnBack.setOnClickListener(BindingClickListener(this, it, 7))

                    // --- Show panel ---
                    it.keyboardContainer.visibility = View.INVISIBLE
                    // The key container, set invisible just above rather than gone, keeps its
                    // space while this panel shows over it.
                    panel.root.visibility = View.VISIBLE
                }
            }

            -2001 -> {
                // Each of these two codes flips one flag and lets the matching toggle pick the
                // layout. Starting from letters, -2001 gives symbolLayout, and a following -2000
                // gives symbolShiftLayout.
                isSymbolKeyboardVisible = !isSymbolKeyboardVisible
                toggleSymbolKeyboard()
            }

            -2000 -> {
                isLetterKeyboardVisible = !isLetterKeyboardVisible
                toggleShiftKeyboard()
            }

            Keyboard.KEYCODE_DELETE -> {
                removeKeyDecorator()
            }

            // When the input line has focus, Done only hands typing back to the host. Otherwise, a
            // field whose options carry IME_FLAG_NO_ENTER_ACTION or name no action gets an Enter
            // key down and up. A field asking for, say, IME_ACTION_SEARCH gets performEditorAction
            // with that action. A null EditorInfo counts as options 0, the unspecified action.
            Keyboard.KEYCODE_DONE -> {
                if (textfieldFocused) {
                    clearTextFieldFocus()
                } else {
                    currentInputConnection?.let { inputConnection ->
                        val editorInfo = currentInputEditorInfo
                        val imeOptions = editorInfo?.imeOptions ?: 0
                        val action = imeOptions and EditorInfo.IME_MASK_ACTION

                        val hasNoEnterAction = (imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0

                        if (hasNoEnterAction || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
                            inputConnection.sendKeyEvent(
                                KeyEvent(
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_ENTER
                                )
                            )
                            inputConnection.sendKeyEvent(
                                KeyEvent(
                                    KeyEvent.ACTION_UP,
                                    KeyEvent.KEYCODE_ENTER
                                )
                            )
                        } else {
                            inputConnection.performEditorAction(action)
                        }
                    }
                }
            }

            else -> {
                // Each code becomes a single UTF-16 char; for example, code 97 commits "a".
                commitTextInput(primaryCode.toChar().toString())
            }
        }
        // The refresh runs after every key, including the special ones that change only panels or
        // layouts.
        if (shouldApplyChanges) {
            updateFloatingWindow()
        }

        // playKeyFeedback runs on the IO scope after every key, without blocking the key handling.
        ioScope.launch {
            playKeyFeedback()
        }
    }

    override fun onText(text: CharSequence?) {}

    /**
     * In the input line, text is inserted at selectionEnd, or at 0 when that is negative, and a
     * selected range is not replaced. In the host, newCursorPosition 1 puts the cursor right after
     * the committed text.
     */
    fun commitTextInput(value: String) {
        if (textfieldFocused) {
            // Update Edittext
            userTextField?.text?.let { editable ->
                val position =
                    if (userTextField!!.selectionEnd < 0) 0 else userTextField!!.selectionEnd
                editable.insert(position, value)
            }
        } else {
            currentInputConnection?.commitText(value, 1)
        }
        if (shouldApplyChanges) {
            updateFloatingWindow()
        }
    }

    override fun swipeDown() {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeUp() {}

    /**
     * Shows a toast and returns when no recognition service is available. Otherwise it enters
     * conversation mode, empties the input line, replaces any older recognizer and listens in the
     * keyboard language. For example, code "DE" asks for de-DE, and any code outside the table
     * falls back to en-US.
     */
    fun startSpeechToText() {
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            Toast.makeText(this, "Speech recognition not available", Toast.LENGTH_SHORT).show()
            return
        }

        setConversationMode(true)
        userTextField?.setText("")

        // Destroying the old recognizer first leaves only one recognizer with this listener alive
        // at a time.
        speechRecognizer?.destroy()
        speechRecognizer =
            SpeechRecognizer.createSpeechRecognizer(this@KeyboardService)
        speechRecognizer?.setRecognitionListener(SpeechRecognitionListener(this))

        val code = settingsRepository.languageCode()
        val langTag = when (code) {
            "AR" -> "ar-SA"
            "DE" -> "de-DE"
            "ES" -> "es-ES"
            "FR" -> "fr-FR"
            "IT" -> "it-IT"
            "PT" -> "pt-PT"
            "RU" -> "ru-RU"
            "TR" -> "tr-TR"
            "UK" -> "uk-UA"
            else -> "en-US"
        }
        // Free-form recognition with partial results on and at most one result requested.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, langTag)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, langTag)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        }
        speechRecognizer?.startListening(intent)
    }

    /**
     * Suspends until the flow completes, handing each value to onTextGenerated. A null flow
     * returns right after inputText is reset. collectLatest cancels handling of a value still in
     * progress when a newer one arrives.
     */
    suspend fun startGeneratingText(flow: Flow<MessageRequestResponse?>?) {
        inputText = StringBuilder()
        flow?.collectLatest(onTextGenerated)
    }

    /**
     * Makes the line unfocusable as well as unfocused, so it cannot take focus back until it is
     * made focusable again. Typing then goes to the host.
     */
    fun clearTextFieldFocus() {
        textfieldFocused = false
        userTextField?.apply {
            isCursorVisible = false
            isFocusableInTouchMode = false
            isFocusable = false
            clearFocus()
        }
    }

    /**
     * Checks isOffline on each call; the NetworkStatus object itself is created on the first call.
     */
    fun isNetworkAvailable(): Boolean {
        return !(networkStatusLazy.value as NetworkStatus).isOffline
    }

    // region OPERATORS FUNCTIONS
    fun removeKeyDecorator() {
        // Works like Backspace. In the input line, a selected range is removed, or else the char
        // before the cursor. For example, selectionStart 5 and selectionEnd 3 clamp to 5 and 5, so
        // the char at index 4 is deleted. At index 0 with no range, nothing happens.
        if (textfieldFocused) {
            userTextField?.let { editText ->
                // Clamp the selection so that a negative start or a reversed range is ignored
                val cursorStartPosition = if (editText.selectionStart < 0) 0 else editText.selectionStart
                val cursorEndPosition =
                    if (editText.selectionEnd < cursorStartPosition) cursorStartPosition else editText.selectionEnd

                if (cursorEndPosition > cursorStartPosition) {
                    editText.text?.delete(
                        cursorStartPosition,
                        cursorEndPosition
                    )
                } else if (cursorStartPosition > 0) {
                    editText.text?.delete(
                        cursorStartPosition - 1,
                        cursorStartPosition
                    )
                }
            }
            if (shouldApplyChanges) {
                updateFloatingWindow()
            }

        } else {
            // In the host, a non-empty selection is replaced with nothing. Otherwise, up to two
            // chars before the cursor are read, and two are deleted when the last one is a
            // surrogate, one when it is not.
            val inputConnection = currentInputConnection ?: return

            if (inputConnection.getSelectedText(DEFAULT_FLAGS).isNullOrEmpty()
                .not()
            ) {
                inputConnection.commitText("", 1)
            } else {

                val selectedText = inputConnection.getTextBeforeCursor(2, DEFAULT_FLAGS)

                // A null or empty result, as at the start of the field, deletes nothing.
                selectedText?.let {
                    val textLength = it.length
                    if (textLength != 0) {
                        // A trailing surrogate means the last character is a surrogate pair
                        if (Character.isSurrogate(selectedText[textLength - 1])) {
                            // The second argument of deleteSurroundingText is the count after the
                            // cursor; DEFAULT_FLAGS is 0, so nothing after the cursor is touched.
                            inputConnection.deleteSurroundingText(
                                2,
                                DEFAULT_FLAGS
                            )
                        } else {
                            inputConnection.deleteSurroundingText(
                                1,
                                DEFAULT_FLAGS
                            )
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region UPDATE SUGGESTIONS
    fun updateSuggestions(
        text: CharSequence,
        type: KeyboardFeatures
    ) {
        // The list is null when the buttons adapter has no selected feature.
        val updatedMessageSuggestions =
            btnsAdapter.selectedFeature()?.suggestions()

        // Only the first suggestion is taken, and only while none is stored; later calls keep the
        // stored one on screen.
        if (lastInsertedSuggestion == null) {
            if (!updatedMessageSuggestions.isNullOrEmpty()) {
                val firstSuggestion = updatedMessageSuggestions.first()
                layoutBinding?.resultPanel?.suggestionText?.text = firstSuggestion.text
                lastInsertedSuggestion = firstSuggestion
            }
        }

        // The suggestion line hides when the current list is null or empty, even if
        // lastInsertedSuggestion still holds a value.
        layoutBinding?.resultPanel?.suggestionText?.visibility =
            if (!updatedMessageSuggestions.isNullOrEmpty()) View.VISIBLE else View.GONE

        // placeholderText holds the latest text before the task is queued; the task given to
        // BackgroundExecutor receives the feature type.
        placeholderText = text.toString()
        BackgroundExecutor.execute(KeyboardOutputListener(this, type))
    }
    // endregion

    // region VOICE & SPEECH
    fun setConversationMode(status: Boolean) {
        // Swaps the input row between listening and idle. While listening, the stop button and
        // animation show and the action label and mic hide; when idle it is the reverse. The
        // progress bar hides in both states, and the hint comes from a default-locale context, as
        // the tab labels do.
        conversationStart = status

        progressBar?.visibility = View.GONE
        llListening?.visibility = if (conversationStart) View.VISIBLE else View.GONE
        animListening?.visibility = if (conversationStart) View.VISIBLE else View.GONE
        keyboardLabel?.visibility = if (conversationStart) View.GONE else View.VISIBLE
        layoutMic?.visibility = if (conversationStart) View.GONE else View.VISIBLE

        if (conversationStart) {
            userTextField?.let { field ->
                val configuration = Configuration(resources.configuration)
                configuration.setLocale(Locale.getDefault())
                field.hint = createConfigurationContext(configuration).resources
                    .getString(R.string.status_listening)
            }
            animListening?.playAnimation()
        } else {
            animListening?.cancelAnimation()
            userTextField?.let { field ->
                val configuration = Configuration(resources.configuration)
                configuration.setLocale(Locale.getDefault())
                field.hint = createConfigurationContext(configuration).resources
                    .getString(R.string.translate__userTranslate_text_hint)
            }
        }
    }

    /**
     * With changeLang true, it lists keyboard languages and marks the one whose code matches
     * languageCode() ignoring case, so "de" marks "DE"; if no code matches, none is marked. With
     * changeLang false, it lists translation languages and marks the current source or target.
     * Each call builds a new adapter and click listener, and the panel replaces the key container.
     */
    @SuppressLint("SetTextI18n")
    fun setupLanguagesSelector(
        binding: KeyboardLayoutBinding,
        source: Boolean,
        changeLang: Boolean
    ) {

        binding.languagePanel.run {
            isSourceSelected = source

            val rvLanguages = languageList

            val list = if (changeLang) {
                settingsRepository.languages
            } else { KeyboardFeatures.TRANSLATE.subMenus() }

            val selectedCode = if (changeLang) {
                val currentLanguage =
                    settingsRepository.languageCode()
                list.firstOrNull { it.code?.equals(currentLanguage, true) == true }?.code
            } else {
                if (source) currentSourceLanguage.code else currentTargetLanguage.code
            }

            title.text = when {
                changeLang -> "Keyboard Language"
                source -> "Translate from"
                else -> "Translate to"
            }

            // Initialize adapter
            languageAdapter = LanguageListAdapter(
                LanguageClickListener(changeLang, this@KeyboardService, binding)
            )

            rvLanguages.layoutManager = LinearLayoutManager(this@KeyboardService)
            rvLanguages.adapter = languageAdapter
            // allLanguages and shownLanguages start as the same list, and notifyDataSetChanged
            // redraws it with the selection applied.
            languageAdapter?.apply {
                allLanguages = list
                selectedLanguageCode = selectedCode
                shownLanguages = list
                notifyDataSetChanged()
            }

            backButton.setOnClickListener(LanguageBackClickListener(this@KeyboardService, binding, changeLang))

            binding.keyboardContainer.visibility = View.GONE
            root.visibility = View.VISIBLE
        }

    }
    // endregion

    // region UI HELPER METHODS
    fun showInputPanel() {
        // Re-enables mirror refreshes and shows the input row, hiding the feature list and its
        // button.
        shouldApplyChanges = true
        llListeningLay?.visibility = View.VISIBLE
        featuresRecyclerView?.visibility = View.GONE
        defaultButton?.visibility = View.GONE
    }

    /**
     * Buttons are visited in order. With no id chosen, the first one showing one of the two
     * default labels gets the selected color and check, and the loop ends there, leaving later
     * buttons as they are. A button whose id equals selectedButtonId gets the same marking, and
     * the others are reset to white with no icon.
     */
    fun highlightSelectedButton(buttons: ArrayList<AppCompatButton>) {
        for (button in buttons) {
            if (selectedButtonId == -1 && (button.text == getString(2132017708)
                        || button.text == getString(R.string.ai_default_button))
            ) {
                button.setTextColor(getColor(R.color.ai_selected_text))
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ai_ic_check, 0)
                return
            }
            if (button.id == selectedButtonId) {
                button.setTextColor(getColor(R.color.ai_selected_text))
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ai_ic_check, 0)
                continue
            }
            button.setTextColor(getColor(android.R.color.white))
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
    // endregion

    // region LANGUAGE & LABEL MANAGEMENT
    fun updateFloatingWindow() {
        // With the input line focused, its own text decides. Otherwise the host text is copied
        // into the line, but only when it differs. The action label gets shadow_bgr for non-blank
        // text and white_bgr for empty or whitespace-only text, so "  " counts as blank.
        val currentText = if (textfieldFocused) {
            userTextField?.text?.toString() ?: ""
        } else {
            val text = getFullText()
            if (userTextField?.text?.toString() != text) {
                userTextField?.setText(text)
            }
            text
        }
        keyboardLabel?.setBackgroundResource(
            if (currentText.isNotBlank()) {
                R.drawable.shadow_bgr
            } else {
                R.drawable.white_bgr
            }
        )
    }

    /**
     * Returns "" when there is no input connection. It prefers the extracted text; if the editor
     * gives none, it joins up to 10000 chars before and after the cursor, so "Hel" and "lo" become
     * "Hello". A selected span lies in neither part and is left out.
     */
    fun getFullText(): String {
        val ic = currentInputConnection ?: return ""

        // Try to get full extracted text
        val extracted = ic.getExtractedText(ExtractedTextRequest(), DEFAULT_FLAGS)
        if (extracted != null && extracted.text != null) {
            return extracted.text.toString()
        }

        // Fallback: manually get before and after cursor
        val before: CharSequence = ic.getTextBeforeCursor(10000, DEFAULT_FLAGS) ?: ""
        val after: CharSequence = ic.getTextAfterCursor(10000, DEFAULT_FLAGS) ?: ""

        return "$before$after"
    }

    /**
     * Shows the titles, not the codes, of the current language pair.
     */
    fun updateLanguageLabels() {
        textfieldSource?.setText(currentSourceLanguage.title)
        textfieldTarget?.setText(currentTargetLanguage.title)
    }

    /**
     * The codes go under translate_source_lang and translate_target_lang, and apply writes them to
     * disk in the background.
     */
    fun saveLanguagePreferences() {
        getSharedPreferences("kb_settings", MODE_PRIVATE).edit().apply {
            putString("translate_source_lang", currentSourceLanguage.code)
            putString("translate_target_lang", currentTargetLanguage.code)
        }.apply()
    }
    // endregion


    // region KEYBOARD FUNCTIONS
    fun toggleSymbolKeyboard() {
        // Both toggles read the same table of the two flags: neither set gives letterLayout, shift
        // only gives letterLayoutShift, symbols only gives symbolLayout, and both give
        // symbolShiftLayout. invalidate then redraws the keys.
        val kb = keyboardView ?: return
        if (isSymbolKeyboardVisible) {
            kb.keyboard = if (isLetterKeyboardVisible) symbolShiftLayout else symbolLayout
        } else {
            kb.keyboard = if (isLetterKeyboardVisible) letterLayoutShift else letterLayout
        }
        kb.invalidate()
    }

    /**
     * Uses the same table as toggleSymbolKeyboard, entered from the shift flag. A null key view
     * makes it a no-op.
     */
    fun toggleShiftKeyboard() {
        val kb = keyboardView ?: return
        if (isLetterKeyboardVisible) {
            kb.keyboard = if (isSymbolKeyboardVisible) symbolShiftLayout else letterLayoutShift
        } else {
            kb.keyboard = if (isSymbolKeyboardVisible) symbolLayout else letterLayout
        }
        kb.invalidate()
    }
// endregion

    fun replaceAllText(newText: CharSequence) {
        // Clears the host text around the cursor and commits newText inside one batch edit, so the
        // editor sees a single change. At most 10000 chars on each side are counted and removed;
        // when both sides are empty, only the commit happens.
        val ic = currentInputConnection ?: return

        // begin batch edit for a cleaner operation
        ic.beginBatchEdit()

        // finish any ongoing composition
        ic.finishComposingText()

        // try to get the full text
        val before = ic.getTextBeforeCursor(10000, DEFAULT_FLAGS)?.length ?: 0
        val after = ic.getTextAfterCursor(10000, DEFAULT_FLAGS)?.length ?: 0

        // delete everything
        if (before > 0 || after > 0) {
            ic.deleteSurroundingText(before, after)
        }

        // commit the replacement text
        ic.commitText(newText, 1)

        ic.endBatchEdit()
    }

    companion object {

        /**
         * Passed as the flags of the text reads, where 0 asks for plain text without styles.
         * removeKeyDecorator also passes it as the count after the cursor.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * Reverses the final steps of setupLanguagesSelector: it hides the language panel and
         * brings the key container back.
         */
        fun showPlaceholder(binding: KeyboardLayoutBinding) {
            binding.languagePanel.root.apply {
                visibility = View.GONE
            }
            binding.keyboardContainer.apply {
                visibility = View.VISIBLE
            }
        }

        // region VIEW ANIMATION HELPERS
        fun setViewVisibility(
            view: View?,
            visible: Boolean?
        ) {
            // true fades the view in, false fades it out and hides it, and null flips it based on
            // its current visibility. A null view does nothing.
            when (visible) {
                true -> view?.fadeInView()
                false -> view?.hideView()
                else -> {
                    view?.apply {
                        if (visibility == View.VISIBLE) {
                            hideView()
                        } else {
                            fadeInView()
                        }

                    }
                }
            }
        }

        /**
         * Fades out over 200 ms and sets GONE only when the fade ends, so the view still reads as
         * VISIBLE until then. A view that is not visible is left alone.
         */
        fun View.hideView() {
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeOut)
                    .duration(200)
                    .onEnd { visibility = View.GONE }
                    .playOn(this)
            }
        }

        /**
         * Brings the view to the front even when it is already visible, then fades it in over 200
         * ms, setting VISIBLE when the fade starts.
         */
        fun View.fadeInView() {
            bringToFront()
            if (visibility == View.VISIBLE) return
            YoYo.with(Techniques.FadeIn)
                .duration(200)
                .onStart { visibility = View.VISIBLE }
                .playOn(this)
        }
        // endregion
    }
}
