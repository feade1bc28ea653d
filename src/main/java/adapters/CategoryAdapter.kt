package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.R
import com.ixmevel.model.Category
import com.ixmevel.ui.phrase.PhraseFragment
import databinding.PhItemCategoryBinding

/**
 * The phrase screen's categories, titled in the source language; the selected one stands out, and
 * a tap opens a category through the fragment (which may ask for an ad first).
 */
class CategoryAdapter(private val fragment: PhraseFragment) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    var categories: List<Category> = emptyList()
    var srcLng = ""
    var mode = ""
    var selectedPosition = 0

    class ViewHolder(val binding: PhItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ph_item_category, parent, false))

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.textAt1.text = category.categoryMap[srcLng] ?: category.category
        holder.binding.textAt1.alpha = if (position == selectedPosition) 1f else 0.5f
        holder.itemView.setOnClickListener { fragment.openCategoryWithAd(category, holder.bindingAdapterPosition) }
    }
}
