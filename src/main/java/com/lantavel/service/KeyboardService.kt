/*
 * An Android input method that shows a translation bar above a custom QWERTY keyboard and turns
 * key presses into edits on the focused field. onCreateInputView loads the language preferences,
 * builds the bar, attaches a KeyboardView and registers the service as its key listener. onKey
 * applies each key to the current input connection, with shiftOn deciding letter case. Translate
 * sends the whole field's text to TranslateHelper with the service as callback, and
 * translateSuccess replaces the field's contents with the result. lngPref must be set in
 * onCreateInputView before any bar control is used.
 */
package com.lantavel.service

import prefs.LanguagePrefs
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.ExtractedTextRequest
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.dialog.LngDialog
import app.util.AppUtils
import com.lantavel.R
import com.lantavel.adapter.LngAdapter
import com.lantavel.configure.view.KeyboardLayout
import com.lantavel.configure.view.KeyboardView
import com.raltevo.ITranslator
import translate.TranslateHelper

class KeyboardService : InputMethodService(), KeyboardView.KeyboardActionListener, ITranslator.TranslationCallback {

    private var keyboardView: KeyboardView? = null
    private var keyboard: KeyboardLayout? = null
    /**
     * Only the shift key flips this, so uppercase stays on across letters until shift is pressed
     * again.
     */
    private var shiftOn = false
    /**
     * Assigned in onCreateInputView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lngPref: LanguagePrefs
    /**
     * Written by translateText and onText; here it feeds the translate request and log lengths.
     */
    private var lastText = ""

    /**
     * Opens the language picker for which, and on dismiss refreshes selectorBtn with the name now
     * saved in lngPref, so the button shows whatever the dialog chose.
     */
    private fun showLanguageDialog(selectorBtn: Button, which: String) {
        LngDialog.create(this, which).run {

            // attach the dialog to the keyboard's window so it can be shown from the IME
            val attributes = window?.attributes
            // The token comes from the selector button, so the button must already be attached to
            // the keyboard window when this runs.
            attributes?.token = selectorBtn.windowToken
            attributes?.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            window?.attributes = attributes

            window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            setOnDismissListener {
                // Only an exact match with the source key shows the source name; any other key
                // shows the target name.
                val result = if (which == LngAdapter.sourceKey())
                    lngPref.getSourceName()
                else
                    lngPref.getTargetName()
                selectorBtn.text = result
            }
            show()
        }
    }

    /**
     * Builds a vertical container with two rows: selectors (weightSum 5 = button 2 + swap icon 1 +
     * button 2) and actions (weightSum 2 = two buttons of weight 1).
     */
    private fun createCustomView(): LinearLayout {
        val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
        val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

        fun createLayout(orientation: Int, weightSum: Float?, @DrawableRes backgroundRes: Int = R.drawable.kb_rec_language_selection, padding: Int = 0): LinearLayout {
            return LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                setPadding(padding, padding, padding, padding)
                setBackgroundResource(backgroundRes)
                this.orientation = orientation
                if (weightSum != null) {
                    this.weightSum = weightSum
                }
            }
        }

        fun createButton(text: String?, bgColor: Int = android.R.color.transparent, textColor: Int = android.R.color.white, bgRes: Int? = null, margin: Int = 0, weight: Float = 2f): Button {
            val paramsDropdown = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                this.weight = weight
                this.setMargins(margin, margin, margin, margin)
            }
            return Button(this@KeyboardService).apply {
                this.text = text
                this.layoutParams = paramsDropdown
                // The colour is set first, so a given bgRes replaces it as the background.
                this.setBackgroundColor(ContextCompat.getColor(this@KeyboardService, bgColor))
                bgRes?.let { this.setBackgroundResource(it) }
                this.setTextColor(ContextCompat.getColor(this@KeyboardService, textColor))
            }
        }

        fun createImageView(drawable: Int, margin: Int): ImageView {
            val imgParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                weight = 1f
                setMargins(margin, margin, margin, margin)
            }
            return ImageView(this@KeyboardService).apply {
                layoutParams = imgParams
                setImageResource(drawable)
            }
        }

        val containerLay = createLayout(LinearLayout.VERTICAL,null)
        // UI + layout
        val lineSelectorsLay = createLayout(LinearLayout.HORIZONTAL, 5f, padding = 4)
        val lineBtnsLay = createLayout(LinearLayout.HORIZONTAL, 2f, R.drawable.kb_buttons_bg)
        val srcSelector = createButton(lngPref.getSourceName())
        val switch = createImageView(R.drawable.kb_ic_change, 4)
        val targetSelector = createButton(lngPref.getTargetName())
        val translateBtn = createButton(getString(R.string.kb_translate),
            textColor = android.R.color.black,
            bgRes = R.drawable.kb_button,
            margin = 4, weight = 1f
        )
        val openApp = createButton(getString(R.string.kb_open_app),
            textColor = android.R.color.black,
            bgRes = R.drawable.kb_button,
            margin = 4, weight = 1f
        )

        // listeners
        fun showSourceDialog(view: View) {
            this.showLanguageDialog(srcSelector, LngAdapter.sourceKey())
        }

        fun showTargetDialog(view: View) {
            this.showLanguageDialog(targetSelector, LngAdapter.targetKey())
        }

        fun translateText(view: View) {
            // Takes the full extracted text of the field, not just a selection; if the editor
            // returns none, nothing is sent.
            val text = this.getCurrentInputConnection().getExtractedText(ExtractedTextRequest(), 0)?.text ?: return
            lastText = text.toString()
            Log.d("KeyboardService_", "createCustomView: ${lastText.length} chars")
            // The service is passed both as context and as callback, so the answer comes back
            // through translateSuccess or translateFailed.
            TranslateHelper.TranslateRequest.translate(this, lastText, this)
        }

        fun swapLanguages(view: View) {
            // Both indices are read before either write, so neither write sees the other's new
            // value: source 3 and target 7 become source 7 and target 3.
            val srcIndex = lngPref.getSourceIndex()
            val targetIndex = lngPref.getTargetIndex()

            // swap
            lngPref.setTargetIndex(srcIndex)
            lngPref.setSourceIndex(targetIndex)

            srcSelector.text = lngPref.getSourceName()
            targetSelector.text = lngPref.getTargetName()
        }

        fun openAppPage(view: View) {
            AppUtils.openApp(this, this.packageName)
        }

        // actions
        srcSelector.setOnClickListener(::showSourceDialog)
        targetSelector.setOnClickListener(::showTargetDialog)
        translateBtn.setOnClickListener(::translateText)
        openApp.setOnClickListener(::openAppPage)
        switch.setOnClickListener(::swapLanguages)

        lineSelectorsLay.addView(srcSelector)
        lineSelectorsLay.addView(switch)
        lineSelectorsLay.addView(targetSelector)

        lineBtnsLay.addView(translateBtn)
        lineBtnsLay.addView(openApp)

        containerLay.addView(lineSelectorsLay)
        containerLay.addView(lineBtnsLay)

        return containerLay
    }

    /**
     * Maps the keyboard's codes to edits; delete, shift and done are special, every other code is
     * typed as one character.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val inputConnection = currentInputConnection
        when (primaryCode) {
            Keyboard.KEYCODE_DELETE -> {
                // With no selection one character before the cursor is removed; with a selection,
                // committing an empty string replaces it.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                    inputConnection.deleteSurroundingText(1, 0)
                } else {
                    inputConnection.commitText("", 1)
                }
            }
            Keyboard.KEYCODE_SHIFT -> {
                shiftOn = !shiftOn
                // Both are set in onCreateInputView before the listener is registered, so they are
                // non-null once keys arrive.
                keyboard!!.setShifted(shiftOn)
                keyboardView!!.invalidateKeys()
            }
            Keyboard.KEYCODE_DONE -> {
                // Enter is sent as a down and up key event pair, as from a hardware key.
                inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            }
            else -> {
                // The code is taken as a single UTF-16 unit: 97 becomes 'a', and 'A' when shift is
                // on; non-letters are unchanged.
                var code = primaryCode.toChar()
                if (Character.isLetter(code) && shiftOn) {
                    code = Character.toUpperCase(code)
                }
                inputConnection.commitText(code.toString(), 1)
            }
        }
    }

    /**
     * Only records the text; nothing is committed to the field here.
     */
    override fun onText(text: CharSequence?) {
        lastText = text?.toString() ?: ""
        Log.d("KeyboardService_", "onText: ${lastText.length} chars")
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeDown() {
    }

    override fun onSwipeUp() {
    }

    override fun onPressKey(primaryCode: Int) {
    }

    override fun onReleaseKey(primaryCode: Int) {
    }

    override fun onCreateInputView(): View {
        // Loaded first because createCustomView reads the source and target names.
        lngPref = LanguagePrefs.getInstance(this)

        val view = createCustomView()

        // Inflated without a parent and added below the two bar rows, so the keys sit under the
        // translation bar.
        keyboardView = layoutInflater.inflate(R.layout.kb_keyboard, null) as KeyboardView

        view.addView(keyboardView)

        keyboard = KeyboardLayout(this, R.xml.kb_qwerty)
        keyboardView!!.setKeyboard(keyboard)
        keyboardView!!.setOnKeyboardActionListener(this)
        return view
    }

    override fun onComputeInsets(outInsets: InputMethodService.Insets?) {
        // Only delegates, leaving the default insets.
        super.onComputeInsets(outInsets)
    }

    /**
     * Uses the field's full length as an upper bound on each side of the cursor: in "hello world"
     * with the cursor after "hello", it deletes 5 before and 6 after, emptying the field. Any null
     * read aborts without deleting.
     */
    private fun deleteAllText() {
        val extractedText = currentInputConnection?.getExtractedText(ExtractedTextRequest(), 0)
        val text = extractedText?.text ?: return
        val before = currentInputConnection.getTextBeforeCursor(text.length, 0) ?: return
        val after = currentInputConnection.getTextAfterCursor(text.length, 0) ?: return
        currentInputConnection.deleteSurroundingText(before.length, after.length)
    }

    override fun translateSuccess(translatedText: String) {
        // Clearing first means the translation is committed into an empty field and replaces the
        // original text.
        deleteAllText()
        if (currentInputConnection == null) return
        currentInputConnection.commitText(translatedText, 1)
        Log.d("KeyboardService_", "translateSuccess: ${translatedText.length} chars")
    }

    override fun translateFailed() {
        Log.e("KeyboardService_", "translateFailed")
        // A short toast tells the user the translation failed.
        Toast.makeText(this, R.string.utils_something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun downloadSuccess() {
    }

    /**
     * Download failure is only logged; download success and cancel do nothing.
     */
    override fun downloadFailed() {
        Log.e("KeyboardService_", "downloadFailed")
    }

    override fun downloadCancelled() {
    }

}
