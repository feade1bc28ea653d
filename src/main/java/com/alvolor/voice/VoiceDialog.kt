/*
 * Shows a non-cancelable dialog with partial speech-recognition text and two buttons. Both buttons
 * stop the VoiceManager, close the dialog, and ask a hosting TranslateActivity to show its default
 * interstitial. The binding and VoiceManager are both created in onCreateView and read through
 * non-null getters.
 */
package com.alvolor.voice

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.alvolor.R
import com.alvolor.TranslateActivity
import com.alvolor.databinding.TrDialogVoiceBinding

import voice.VoiceManager

class VoiceDialog : DialogFragment(), View.OnClickListener {

    private var _binding: TrDialogVoiceBinding?  = null
    /**
     * Throws NullPointerException if read before onCreateView has run.
     */
    private val binding: TrDialogVoiceBinding
        get() = _binding!!

    private var _voiceManager: VoiceManager? = null
    private val voiceManager: VoiceManager
        get() = _voiceManager!!

    private val TAG = "VoiceDialog_"


    /**
     * Both buttons share this handler and the clicked view is not inspected, so dismiss and done
     * behave identically.
     */
    override fun onClick(v: View) {
        voiceManager.stopListening()
        dismiss()
        (activity as? TranslateActivity)?.let { translateActivity ->
            translateActivity.config?.showDefaultInterstitial()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the buttons are the only
        // exit, and both stop listening first.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.TR_Voice_DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TrDialogVoiceBinding.inflate(inflater, container, false)
        _voiceManager = VoiceManager(activity)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Log.d(TAG, "dialog/window == null:${ dialog == null } / ${ dialog?.window == null }" )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDismiss.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)

        dialog?.window?.attributes?.windowAnimations = R.style.TR_Translate_DialogAnimation
    }

    /**
     * Callers must wait until the view exists; before onCreateView, the binding getter throws.
     */
    fun setPartialResult(value: String) {
        binding.txtPartialResult.text = value
    }
}
