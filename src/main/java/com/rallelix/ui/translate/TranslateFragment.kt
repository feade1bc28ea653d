/*
 * Translates spoken text between a source and a target language taken from navigation arguments,
 * using ML Kit on-device translation. When the view is created, the fragment checks which
 * translation models are already downloaded and downloads any that are missing. The mic button
 * only opens the speech dialog once isTranslatorReady is set. The dialog sends the recognized text
 * back through the "speech_request_key" fragment result, where it is shown and translated. The
 * translation goes into TranslateViewModel, which the listen button reads, while the share button
 * sends the target text field. SelectLangViewModel is scoped to the activity, so it is shared with
 * other screens.
 */
package com.rallelix.ui.translate

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.rallelix.R
import com.rallelix.SpeechMainActivity
import com.rallelix.databinding.SpeechFragmentTranslateBinding
import com.rallelix.helper.runSafelyAtDestination
import com.rallelix.ui.selectlang.SelectLangViewModel
import java.util.Locale

class TranslateFragment : Fragment(R.layout.speech_fragment_translate) {

    private lateinit var binding: SpeechFragmentTranslateBinding
    private val selectLangViewModel: SelectLangViewModel by activityViewModels()
    private val translateViewModel: TranslateViewModel by viewModels()
    /**
     * Only set true, after a successful model check or download, and never reset, so it only gates
     * the mic button.
     */
    private var isTranslatorReady = false

    internal val args: TranslateFragmentArgs by navArgs()

    companion object {
        private const val TAG = "TranslateFragmentLog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SpeechFragmentTranslateBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.selectLangViewModel = selectLangViewModel
        binding.translateViewModel = translateViewModel
        binding.imageSourceFlag.setImageResource(args.sourceLang.flag)
        binding.imageTargetFlag.setImageResource(args.targetLang.flag)
        startTranslatorConfig()

        binding.imageVoice.setOnClickListener {
            if (isTranslatorReady) {
                runSafelyAtDestination(R.id.translateFragment) {
                    val bundle = bundleOf(
                        "speech_lang_abb" to args.sourceLang.abbreviation,
                        "speech_lang_title" to args.sourceLang.title
                    )
                    findNavController().navigate(R.id.action_translateFragment_to_speechDialog, bundle)
                }
            } else {
                Toast.makeText(context, getString(R.string.speech_translator_is_not_ready), Toast.LENGTH_SHORT).show()
            }
        }

        // This is registered again on each view creation. A missing "speech_result" string is
        // ignored, so nothing is shown or translated.
        setFragmentResultListener("speech_request_key") { _, bundle ->
            bundle.getString("speech_result")?.let {
                binding.textSourceLang.setText(it)
                translateText(it)
                (activity as SpeechMainActivity).setNavBackIcon()
            }
        }

        binding.imageShare.setOnClickListener {
            shareTranslatedText()
        }

        binding.imageListen.setOnClickListener {
            // forLanguageTag keeps any region in the abbreviation, so "en-GB" gives a British
            // English locale for speech output.
            translateViewModel.translateTextToSpeech(Locale.forLanguageTag(args.targetLang.abbreviation))
        }
    }

    private fun shareTranslatedText() {
        activity?.let {
            val builder = ShareCompat.IntentBuilder(it)
            // The two flags open the share chooser as a separate document task rather than on top
            // of this activity's task.
            val shareIntent = builder
                .setText(binding.textTargetLang.text)
                .setType("text/plain")
                .createChooserIntent()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            startActivity(shareIntent)
        }
    }

    /**
     * Each call builds a new client. Adding it as a lifecycle observer lets ML Kit close it when
     * the fragment's lifecycle is destroyed, not the view's.
     */
    private fun getTranslator(): Translator {
        var sourceLang = args.sourceLang.abbreviation
        var targetLang = args.targetLang.abbreviation
        // Regional English variants ("en-...") are translated as plain "en"
        if (sourceLang.startsWith("en-")) sourceLang = "en"
        if (targetLang.startsWith("en-")) targetLang = "en"
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLang)
            .setTargetLanguage(targetLang)
            .build()
        val translator = Translation.getClient(options)
        lifecycle.addObserver(translator)
        return translator
    }

    private fun startTranslatorConfig() {
        val modelManager = RemoteModelManager.getInstance()
        val isDownloadedTask = modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
        isDownloadedTask.addOnSuccessListener { downloadedModels ->
            val firstLangModel = downloadedModels.find { it.language == args.sourceLang.abbreviation.substringBefore("-") }
            val secondLangModel = downloadedModels.find { it.language == args.targetLang.abbreviation.substringBefore("-") }
            // A download starts if either language's model is missing, and also if the listing
            // itself fails.
            if (firstLangModel == null || secondLangModel == null) {
                startDownload()
            } else {
                isTranslatorReady = true
                Log.d(TAG, "downloadTranslatorIfNeeded: already downloaded")
            }
        }.addOnFailureListener { e ->
            startDownload()
            Log.e(TAG, "isDownloaded: exception:${e.localizedMessage}")
        }
    }

    private fun startDownload() {
        // Default conditions set no Wi-Fi or charging requirement.
        val downloadOptions = DownloadConditions.Builder().build()
        // The download covers both the source and target models. On failure isTranslatorReady
        // stays false, so the mic keeps showing the not-ready toast.
        getTranslator().downloadModelIfNeeded(downloadOptions).addOnSuccessListener {
            isTranslatorReady = true
            Log.d(TAG, "translator downloaded successfully")
        }.addOnFailureListener { e ->
            Log.e(TAG, "downloadTranslatorIfNeeded: exception:${e.localizedMessage}")
        }
    }

    private fun translateText(text: String) {
        Log.d(TAG, "translateText: text:${text}")

        // A fresh translator is used for each translation. The result fills the target field and
        // is stored in the view model for the listen and share actions.
        getTranslator().translate(text).addOnSuccessListener {
            binding.textTargetLang.setText(it)
            translateViewModel.setTranslatedText(it)
            (activity as SpeechMainActivity).setNavBackIcon()
        }.addOnFailureListener { e ->
            Log.e(TAG, "translateText: exception:${e.localizedMessage}")
        }
    }

    override fun onResume() {
        // The back icon is set again whenever the fragment resumes; the cast needs the host
        // activity to be SpeechMainActivity.
        super.onResume()
        (activity as SpeechMainActivity).setNavBackIcon()
    }
}
