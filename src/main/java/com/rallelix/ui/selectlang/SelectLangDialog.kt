/*
 * Dialog that lists the languages and writes the chosen one into either the first or second slot
 * of the activity-scoped SelectLangViewModel, depending on the boolean passed to show. That
 * boolean travels in the fragment arguments, so it is kept if the fragment is recreated. Once the
 * view exists, the dialog binds the view model to the layout and reloads both slots from
 * LangPreferences when allLanguages delivers a value. It then builds an adapter whose click
 * callback updates the matching slot and closes the dialog, and it highlights the abbreviation
 * currently stored for that slot.
 */
package com.rallelix.ui.selectlang

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.rallelix.R
import com.rallelix.databinding.SpeechSelectLangDialogBinding
import com.rallelix.helper.LangPreferences
import com.rallelix.helper.observeOnce
import com.rallelix.util.SimpleDividerItemDecoration

class SelectLangDialog : DialogFragment() {

    companion object {
        private const val IS_FIRST_LANG_SELECTED = "is_first_lang_selected"
        fun show(activity: FragmentActivity, isFirstLangSelected: Boolean) {
            SelectLangDialog().also {
                it.arguments = bundleOf(
                    IS_FIRST_LANG_SELECTED to isFirstLangSelected
                )
                it.show(activity.supportFragmentManager, it.tag)
            }
        }
    }

    private var _binding: SpeechSelectLangDialogBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The activity scope shares this instance with SelectLangFragment, so a slot set here is what
     * that screen observes.
     */
    private val selectLangViewModel: SelectLangViewModel by activityViewModels()

    private lateinit var prefHelper: LangPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SpeechSelectLangDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references after the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = this@SelectLangDialog.viewLifecycleOwner
            selectLangViewModel = this@SelectLangDialog.selectLangViewModel
        }

        // The value is nullable, and the checks use == true, so a missing argument is handled as
        // the second slot.
        val isFirstLangSelected = arguments?.getBoolean(IS_FIRST_LANG_SELECTED)

        selectLangViewModel.allLanguages.observeOnce(viewLifecycleOwner) {
            selectLangViewModel.apply {
                setFirstSelectedLangId(prefHelper.firstSelectedLangAbbreviation)
                setSecondSelectedLangId(prefHelper.secondSelectedLangAbbreviation)
            }
        }

        // Both the preferences helper and the adapter are created only when a context is
        // available.
        context?.let { ctx ->
            prefHelper = LangPreferences(ctx)
            val adapterLang = SelectLangAdapter(ctx) { langId ->
                if (isFirstLangSelected == true) {
                    selectLangViewModel.setFirstSelectedLangId(langId)
                } else {
                    selectLangViewModel.setSecondSelectedLangId(langId)
                }
                // A single tap records the choice and closes the dialog.
                dismiss()
            }
            binding.rvLanguages.adapter = adapterLang

            binding.rvLanguages.addItemDecoration(
                SimpleDividerItemDecoration(
                    Color.LTGRAY, 1
                )
            )

            // For example, show(activity, true) highlights firstSelectedLangAbbreviation, and
            // false highlights secondSelectedLangAbbreviation.
            val curSelectedAbb = if (isFirstLangSelected == true) {
                prefHelper.firstSelectedLangAbbreviation
            } else {
                prefHelper.secondSelectedLangAbbreviation
            }
            adapterLang.setSelectedLangId(curSelectedAbb)
        }

        // The window background and animation are applied to the dialog's own window.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.speech_bg_language)
            attributes?.windowAnimations = R.style.SpeechDialogAnimation
        }
    }
}
