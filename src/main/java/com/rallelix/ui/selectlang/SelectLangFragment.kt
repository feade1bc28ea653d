/*
 * Screen that shows the source and target languages, bound through data binding to the
 * activity-scoped SelectLangViewModel and to the hosting SpeechMainActivity. When allLanguages
 * delivers a value, it loads both slots from LangPreferences. Tapping the source or target area
 * opens SelectLangDialog for the first or second slot. The dialog writes into the same view model,
 * so the choice shows up on this screen. The casts require the host to be a SpeechMainActivity;
 * any other host raises ClassCastException.
 */
package com.rallelix.ui.selectlang

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.rallelix.R
import com.rallelix.SpeechMainActivity
import com.rallelix.databinding.SpeechFragmentSelectLangBinding
import com.rallelix.helper.LangPreferences
import com.rallelix.helper.observeOnce

class SelectLangFragment : Fragment(R.layout.speech_fragment_select_lang) {

    companion object {
        private const val TAG = "SelectLangFragmentLog"
    }

    private val selectLangViewModel: SelectLangViewModel by activityViewModels()
    private lateinit var binding: SpeechFragmentSelectLangBinding
    private lateinit var prefHelper: LangPreferences

    /**
     * The back icon is set every time the screen resumes, including when the user returns to it.
     */
    override fun onResume() {
        super.onResume()
        (activity as SpeechMainActivity).setNavBackIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout passed to the Fragment constructor is already inflated, so it is bound rather
        // than inflated again.
        binding = SpeechFragmentSelectLangBinding.bind(view)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            speechActivity = activity as SpeechMainActivity
            selectLangViewModel = this@SelectLangFragment.selectLangViewModel
        }

        prefHelper = LangPreferences(view.context)
        selectLangViewModel.allLanguages.observeOnce(viewLifecycleOwner) {
            Log.d(TAG, "onViewCreated: observe in SelectLangFragment")
            selectLangViewModel.apply {
                setFirstSelectedLangId(prefHelper.firstSelectedLangAbbreviation)
                setSecondSelectedLangId(prefHelper.secondSelectedLangAbbreviation)
            }
        }
        binding.apply {
            // true opens the dialog for the first (source) slot.
            layoutSourceLang.setOnClickListener {
                SelectLangDialog.show(activity as SpeechMainActivity, true)
            }

            // false opens the dialog for the second (target) slot.
            layoutTargetLang.setOnClickListener {
                SelectLangDialog.show(activity as SpeechMainActivity, false)
            }
        }
    }
}
