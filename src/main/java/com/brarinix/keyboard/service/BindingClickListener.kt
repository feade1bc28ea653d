package com.brarinix.keyboard.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.brarinix.MicPermissionActivity
import databinding.KeyboardLayoutBinding

/**
 * Buttons that need the input view's binding: 0 insert the suggestion, (none) apply the result to
 * the editor, 2 show the features, 3 regenerate, 4 the microphone, 5 and 6 pick the source or
 * target language, 7 leave the settings panel.
 */
class BindingClickListener(
    private val service: KeyboardService,
    private val viewBinding: KeyboardLayoutBinding,
    private val index: Int = 1,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(service) {
            when (index) {
                0 -> lastInsertedSuggestion?.let { commitTextInput(it.text) }
                1 -> replaceAllText(viewBinding.resultPanel.resultText.text ?: "")
                2 -> {
                    viewBinding.inputLayout.visibility = View.GONE
                    viewBinding.featuresButton.visibility = View.GONE
                    viewBinding.featuresList.visibility = View.VISIBLE
                }
                3 -> generateWithSelectedFeature()
                4 -> if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startSpeechToText()
                } else {
                    // MicPermissionActivity asks for the permission and broadcasts the answer.
                    startActivity(Intent(this, MicPermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                5, 6 -> setupLanguagesSelector(viewBinding, index == 5, false)
                else -> {
                    viewBinding.settingsPanel.root.visibility = View.GONE
                    viewBinding.keyboardContainer.visibility = View.VISIBLE
                }
            }
        }
    }
}
