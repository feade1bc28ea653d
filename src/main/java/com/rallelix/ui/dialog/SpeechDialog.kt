/*
 * Shows a dialog that captures one spoken phrase in the language passed in the arguments, hands
 * the first match back to the caller as a fragment result and then dismisses itself. onViewCreated
 * reads the arguments, binds the try-again view to SpeechViewModel's flag and starts listening
 * once RECORD_AUDIO is granted, or at once below API 23. The dialog itself is the
 * RecognitionListener: onError switches the flag to the retry state and drops the recognizer, and
 * onResults publishes the text. Tapping the try-again view builds a fresh recognizer and clears
 * the flag.
 */
package com.rallelix.ui.dialog

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.rallelix.R
import com.rallelix.databinding.DialogSpeechBinding
import helper.PermissionHelper
import helper.SpeechErrorHelper

class SpeechDialog : DialogFragment(), RecognitionListener {

    private var _binding: DialogSpeechBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * The ViewModel is scoped to this fragment, so the retry flag outlives the view across
     * configuration changes.
     */
    private val speechViewModel: SpeechViewModel by viewModels()
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * A default that onViewCreated replaces with the speech_lang_abb argument before any intent is
     * built.
     */
    private var langAbb: String = "en"

    override fun onRmsChanged(rmsdB: Float) {
        Log.d(TAG, "onRmsChanged: rmsdB$rmsdB")
    }

    override fun onReadyForSpeech(params: Bundle?) {
        Log.d(TAG, "onReadyForSpeech: onReadyForSpeech")
    }

    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        Log.d(TAG, "onEndOfSpeech: onEndOfSpeech")
    }

    override fun onBeginningOfSpeech() {
        binding.textLangTryAgain.isEnabled = false
        binding.textDesc.text = getString(R.string.speech_speaking)
        Log.d(TAG, "onBeginningOfSpeech: onBeginningOfSpeech")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSpeechBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // If onError has already nulled the recognizer, this call does nothing.
        speechRecognizer?.destroy()
        super.onDestroyView()
    }

    override fun onError(error: Int) {
        // Setting the flag to true runs the observer first, which swaps the icon, shows the retry
        // label and sets the didn't-catch text. The error message on the next line then overwrites
        // that text.
        speechViewModel.enableTextLangTryAgain(true)
        binding.textDesc.text = SpeechErrorHelper.getErrorMessage(error)
        Log.d(TAG, "onError: onError errorMessage:" + SpeechErrorHelper.getErrorMessage(error))
        speechRecognizer?.stopListening()
        // Dropping the reference means the next configVoice builds a new recognizer.
        speechRecognizer = null
    }

    override fun onResults(results: Bundle?) {
        Log.d(TAG, "onResults")
        // RESULTS_RECOGNITION holds the candidate transcriptions, and only the first one is used.
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        matches?.let {
            binding.textDesc.text = it[0]
            // The caller gets the text under speech_result by listening on request key
            // speech_request_key.
            setFragmentResult(
                "speech_request_key",
                bundleOf("speech_result" to it[0])
            )
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to en when the arguments or the key are missing.
        langAbb = arguments?.getString("speech_lang_abb") ?: "en"
        val langTitle = arguments?.getString("speech_lang_title")
        // True is the retry state, with the failed mic icon, a clickable try-again label and the
        // didn't-catch text. False shows the language title and the prompt to speak.
        speechViewModel.isTextLangTryAgainEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.imageVoice.setImageResource(
                when (isEnabled) {
                    true -> R.drawable.speech_mic_failed
                    false -> R.drawable.speech_mic
                }
            )
            binding.textLangTryAgain.isEnabled = isEnabled
            binding.textLangTryAgain.text = when (isEnabled) {
                true -> getString(R.string.speech_try_again)
                false -> langTitle
            }
            binding.textDesc.text = getString(
                when (isEnabled) {
                    true -> R.string.speech_didnt_catch
                    false -> R.string.speech_say_something
                }
            )
        }
        // Listening restarts first, then the flag is cleared so the observer returns the views to
        // their listening state.
        binding.textLangTryAgain.setOnClickListener {
            configVoice()
            speechViewModel.enableTextLangTryAgain(false)
        }
        // Runtime permission requests only exist from API 23. Older versions grant RECORD_AUDIO at
        // install, so listening starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermission(
                context = context,
                permission = Manifest.permission.RECORD_AUDIO,
                doOnGrantedAccess = {
                    if (canListen()) {
                        configVoice()
                    } else {
                        Log.e(TAG, "onViewCreated: recognition not available")
                        Toast.makeText(
                            context, getString(R.string.speech_device_not_support),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        } else {
            configVoice()
        }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.speech_bg_popup)
        dialog?.window?.attributes?.windowAnimations = R.style.SpeechDialogAnimation
    }

    private fun canListen(): Boolean {
        this.context?.let {
            // Returns false when the fragment is detached and context is null.
            return SpeechRecognizer.isRecognitionAvailable(it)
        }
        return false
    }

    private fun configVoice() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.context)
        speechRecognizer?.setRecognitionListener(this)
        speechRecognizer?.startListening(speechIntent)
    }

    /**
     * The intent is built anew on each read, so it always carries the current langAbb.
     */
    private val speechIntent: Intent
        get() {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            Log.d(TAG, "getSpeechIntent: langAbb:$langAbb")
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                langAbb
            )
            intent.putExtra(
                RecognizerIntent.EXTRA_PARTIAL_RESULTS,
                true
            )
            return intent
        }

    companion object {
        private const val TAG = "SpeechDialogLog"
    }
}
