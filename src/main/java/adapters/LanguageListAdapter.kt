/*
 * Shows shownLanguages as full-width chips, with a check on the language whose code equals
 * selectedLanguageCode. allLanguages is not read here. Changing any of these fields does not
 * refresh rows by itself; the caller must notify the adapter.
 */
package adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarinix.R
import com.brarinix.model.SubMenu

/**
 * The keyboard's list of languages; the selected one carries a check mark.
 */
class LanguageListAdapter(private val onLanguageClick: (SubMenu) -> Unit) : RecyclerView.Adapter<LanguageListAdapter.Holder>() {

    var allLanguages: List<SubMenu> = emptyList()
    var shownLanguages: List<SubMenu> = emptyList()
    var selectedLanguageCode: String? = null

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    /**
     * Overrides the chip's wrap-content width, so each row spans the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(chip(parent).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun getItemCount() = shownLanguages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = shownLanguages[position]
        holder.text.setText(language.title)
        // With a null selectedLanguageCode, a row is checked only if its own code is also null.
        val check = if (language.code == selectedLanguageCode) R.drawable.ai_ic_check else 0
        // The check sits at the end side; resource 0 removes it from a recycled row.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, check, 0)
        holder.text.setOnClickListener { onLanguageClick(language) }
    }
}
