/*
 * Adapts a fixed list of countries into rows with a flag, a name and a check mark on the one
 * chosen country. The selection lives only in this adapter. A tap moves the check, then passes the
 * country to the sheet's phrase fragment.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.R
import com.ixmevel.model.Country
import com.ixmevel.ui.dialogs.DialogCountry
import databinding.PhItemCountryBinding

/**
 * The languages of the language sheet: the chosen one is marked, and a tap chooses a language for
 * the side of the phrase screen that opened the sheet.
 */
class CountryAdapter(private val countries: List<Country>, private val dialog: DialogCountry) :
    RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * Null until a country is chosen, so no row shows the check. Rows match it through Country's
     * equals.
     */
    private var selected: Country? = null

    class ViewHolder(val binding: PhItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedCountry(country: Country) {
        selected = country
        /**
         * Rebinds every row because the previously checked row's position is not kept; without it
         * the old check would stay visible.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PhItemCountryBinding(LayoutInflater.from(parent.context).inflate(R.layout.ph_item_country, parent, false)))

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        holder.binding.ivFlag.setImageResource(country.flag)
        holder.binding.tvName.setText(country.title)
        // Resource 0 clears the image, so a recycled row that once held the check loses it.
        holder.binding.ivCheck.setImageResource(if (country == selected) R.drawable.kb_ic_done else 0)
        holder.itemView.setOnClickListener {
            setSelectedCountry(country)
            // When the dialog has no phrase fragment, the tap only moves the check.
            dialog.phraseFragment?.onCountrySelected(country)
        }
    }
}
