/*
 * Shows a bottom sheet with a piece of text passed in through the fragment arguments. The create
 * factory stores the text under TRANSLATABLE_TEXT, onCreate reads it back into translatableText
 * and applies the sheet style, and onViewCreated puts it on screen. Tapping the translate button
 * hands the displayed text to the hosting TranslateActivity, opens translateFragment and closes
 * the sheet.
 */
package com.alvolor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolor.R
import com.alvolor.TranslateActivity
import com.alvolor.databinding.TrFragmentResultBinding

class ResultFragment : BottomSheetDialogFragment() {

    companion object{
        const val TRANSLATABLE_TEXT = "translatable_text"

        @JvmStatic
        private fun newInstance(translatableText: String?): ResultFragment = ResultFragment().apply {
            arguments = Bundle().apply {
                // A null text leaves the bundle empty, so onCreate later reads null and the text
                // view shows nothing.
                translatableText?.let { putString(TRANSLATABLE_TEXT,it) }
            }
        }

        fun create(translatableText: String): ResultFragment = newInstance(translatableText)
    }
    var translatableText: String? = null
    private lateinit var binding: TrFragmentResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The text is read from arguments rather than a constructor, so a recreated fragment gets
        // it back from its saved arguments.
        arguments?.let {
            translatableText = it.getString(TRANSLATABLE_TEXT)
        }

        setStyle(STYLE_NORMAL, R.style.ResultBottomSheetDialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrFragmentResultBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layImgTxt.visibility =View.VISIBLE
        binding.translateText.text = translatableText
        // The text is read back from the view when the button is clicked, not taken from
        // translatableText.
        binding.btnTranslate.setOnClickListener { translateSelectedText(binding.translateText.text.toString()) }

    }

    private fun translateSelectedText(txt: String) {

        // Returns without navigating when the fragment has no activity. The text is stored on the
        // activity first, because TranslateFragment reads translateText from there in its
        // onViewCreated.
        val translateActivity = activity as TranslateActivity? ?: return
        translateActivity.translateText = txt

        // Skips both navigation and dismissal when the nav controller has no current destination.
        if (findNavController().currentDestination==null) return

        findNavController().navigate(R.id.translateFragment)
        dismiss()
    }

}
