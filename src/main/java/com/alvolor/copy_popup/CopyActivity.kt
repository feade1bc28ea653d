/*
 * Popup activity that translates text handed to it and shows the result over a transparent window.
 * onCreate binds the layout, wires the language spinners, reads the text from the intent and
 * starts a translation at once. The translator reports back through the TranslationCallback
 * methods, which restore the translate button and save successful results to history. The user can
 * edit the input and translate again through translateInput, reached from the layout via the bound
 * activity.
 */
package com.alvolor.copy_popup

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import picker.SpinnerUtils
import com.alvolor.R
import com.alvolor.databinding.TrActivityCopyBinding
import com.alvolor.repo.TranslateHistory
import com.alvolor.repo.TranslateRepo
import com.raltevo.ITranslator

class CopyActivity : Activity(), ITranslator.TranslationCallback {
    private lateinit var binding: TrActivityCopyBinding
    private var translator: ITranslator? = null
    private lateinit var repo: TranslateRepo

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tr_activity_copy)
        repo = TranslateRepo(application)
        binding.activity = this


        SpinnerUtils.bindSpinners(
            binding.picker.inputSpinner,
            binding.picker.outputSpinner,
            binding.picker.swapLng
        )


        // Text selected in another app arrives as EXTRA_PROCESS_TEXT on API 23 and up; other
        // launches pass it under the "txt_copied" extra.
        val data = if (intent?.action == Intent.ACTION_PROCESS_TEXT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent?.getStringExtra(Intent.EXTRA_PROCESS_TEXT)
        }else{
            intent.getStringExtra("txt_copied")
        }
        // The translator must exist before startTranslation, which calls it through a safe call
        // and would otherwise do nothing.
        translator = ITranslator.instance(this, this)
        binding.edtInput.setText(data)
        // Tapping the output toggles between its expanded and collapsed state
        binding.txtOutputLng.setOnClickListener {
            if (binding.txtOutputLng.isExpanded()) {
                binding.txtOutputLng.collapse()
            } else
                binding.txtOutputLng.expand()
        }
        startTranslation(data)

    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Null or empty text is ignored; otherwise the progress bar replaces the button until a
     * callback restores it.
     */
    private fun startTranslation(data: String?) {
        if (!data.isNullOrEmpty() && data != "") {
            translator?.prepareTranslation(data)
            showTranslateButton(false)
        }
    }

    override fun translateSuccess(result: String) {
        showTranslateButton(true)
        binding.txtOutputLng.text = result
        // Only non-empty results are saved, paired with whatever the input field holds now.
        if (result.isNotEmpty() || result != "") {
            val model =
                TranslateHistory(binding.edtInput.text.toString(), result, isFav = false)
            repo.insert(model)
        }
    }

    override fun translateFailed() {
        showTranslateButton(true)
    }

    /**
     * Download success and cancellation leave the progress state unchanged.
     */
    override fun downloadSuccess() {
    }

    override fun downloadFailed() {
        showTranslateButton(true)
    }

    override fun downloadCancelled() {
    }

    /**
     * True shows the translate button and hides the progress bar, and false does the reverse.
     */
    private fun showTranslateButton(show: Boolean) {
        binding.progressTranslate.visibility = if (show) View.GONE else View.VISIBLE
        binding.btnTranslate.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun translateInput() {
        val data = binding.edtInput.text.toString()
        startTranslation(data)
    }

    fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(this.packageName)
        this.startActivity(intent)
        this.finish()

    }
}
