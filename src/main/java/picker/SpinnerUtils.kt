/*
 * Ties two spinners and a swap button to LanguagePrefs. The preferences are the only shared state:
 * they are read for the first selection and for a swap, and written by each selection listener.
 * Both spinners list the same names, so one position indexes either side.
 */
package picker

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.alvolor.TranslateConfigure
import prefs.LanguagePrefs

/**
 * Fills the source and target language spinners with the translator's languages, selects the
 * stored pair, stores every new choice in LanguagePrefs and swaps the pair on the swap button.
 */
object SpinnerUtils {

    @JvmStatic
    fun bindSpinners(inputSpinner: Spinner, outputSpinner: Spinner, swapBtn: View) {
        val context = inputSpinner.context
        val prefs = LanguagePrefs[context]
        val names = TranslateConfigure.getLanguageNames(context)

        inputSpinner.adapter = createAdapter(inputSpinner, names)
        outputSpinner.adapter = createAdapter(outputSpinner, names)
        inputSpinner.setSelection(prefs.getSourceIndex())
        outputSpinner.setSelection(prefs.getTargetIndex())

        inputSpinner.onItemSelectedListener = onSelected { prefs.setSourceIndex(it) }
        outputSpinner.onItemSelectedListener = onSelected { prefs.setTargetIndex(it) }

        swapBtn.setOnClickListener {
            val source = prefs.getSourceIndex()
            val target = prefs.getTargetIndex()
            // Source 2 and target 5 are stored as 5 and 2 first, and then the spinners are moved
            // to match.
            prefs.setSourceIndex(target)
            prefs.setTargetIndex(source)
            inputSpinner.setSelection(target)
            outputSpinner.setSelection(source)
        }
    }

    private fun createAdapter(spinner: Spinner, names: List<String>): ArrayAdapter<String> =
        ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, names).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    private fun onSelected(save: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Also fires for the setSelection calls of a swap, so the swapped indices are stored a
            // second time with the same values.
            save(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // the stored choice stays
        }
    }
}
