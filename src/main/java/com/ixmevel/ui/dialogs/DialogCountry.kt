/*
 * Shows a bottom sheet listing the countries from CountryData.countrys through CountryAdapter, and
 * marks the one the view model reports as selected. The isTarget flag is read from the arguments
 * in onCreate and passed to that lookup, so it is set before onViewCreated runs. The binding
 * exists only between onCreateView and onDestroyView, so the non-null assertions are used only in
 * view callbacks.
 */
package com.ixmevel.ui.dialogs

import adapters.CountryAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmevel.R
import com.ixmevel.repo.CountryData
import com.ixmevel.ui.phrase.PhraseFragment
import databinding.PhDialogCountryBinding

class DialogCountry : BottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists; dereferencing it with !! after onDestroyView would
     * throw.
     */
    var binding: PhDialogCountryBinding? = null
    var phraseFragment: PhraseFragment? = null
    var isTarget = false
    private val viewModel: CountryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when there are no arguments or the key is absent.
        isTarget = arguments?.getBoolean("isTarget", false) ?: false
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.NoBackgroundDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ph_dialog_country, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null  // Imposta binding a null
    }

    override fun onStart() {
        super.onStart()
        // A fully transparent colour, so the window draws no background of its own behind the
        // sheet's layout. It is set in onStart because the dialog window exists by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryAdapter = CountryAdapter(CountryData.countrys, this)
        binding!!.rvCountry.adapter = countryAdapter

        // The result comes back through a callback, which hands the country to the adapter.
        viewModel.getSelectedCountry(isTarget) { country ->
            countryAdapter.setSelectedCountry(country)
        }
        binding!!.btnSave.setOnClickListener {
            dismiss()
        }
    }

}
