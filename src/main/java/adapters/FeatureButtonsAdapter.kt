/*
 * A ListAdapter fixed to the KeyboardFeatures entries submitted in init. select records a
 * position, turns the selection on and rebinds every row, so only that row gets the shadow
 * background; it then reports the feature. selectedFeature reads the same two fields and yields
 * null until a select or while isSelectionActive is false. Both fields are public, and rows only
 * reflect outside changes on their next rebind.
 */
package adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarinix.R
import com.brarinix.model.KeyboardFeatures

/**
 * The keyboard's feature buttons; the selected one is marked while the selection is active.
 */
class FeatureButtonsAdapter(
    private val onFeatureSelected: (KeyboardFeatures) -> Unit,
) : ListAdapter<KeyboardFeatures, FeatureButtonsAdapter.Holder>(Diff) {

    /**
     * -1 means no row; getOrNull turns it into a null feature.
     */
    var selectedPosition = -1
    var isSelectionActive = false

    init {
        submitList(KeyboardFeatures.entries)
    }

    fun selectedFeature(): KeyboardFeatures? =
        if (isSelectionActive) currentList.getOrNull(selectedPosition) else null

    @SuppressLint("NotifyDataSetChanged")
    fun select(position: Int) {
        // An out-of-range position, such as -1 from a row that is being removed, returns without
        // touching the state or the callback.
        val feature = currentList.getOrNull(position) ?: return
        selectedPosition = position
        isSelectionActive = true
        // All rows rebind so the previously selected row drops its shadow background.
        notifyDataSetChanged()
        // Runs after the state is updated, so a callback that calls selectedFeature already sees
        // this feature.
        onFeatureSelected(feature)
    }

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(chip(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = getItem(position)
        holder.text.setText(feature.title)
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(feature.icon, 0, 0, 0)
        val selected = isSelectionActive && position == selectedPosition
        holder.text.setBackgroundResource(if (selected) R.drawable.shadow_bgr else R.drawable.white_bgr)
        /**
         * The position is read at click time, not captured at bind, so it stays right after rows
         * shift.
         */
        holder.text.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    private object Diff : DiffUtil.ItemCallback<KeyboardFeatures>() {
        /**
         * Enum entries are singletons, so equality is identity; their contents never change, so
         * both checks agree.
         */
        override fun areItemsTheSame(oldItem: KeyboardFeatures, newItem: KeyboardFeatures) = oldItem == newItem
        override fun areContentsTheSame(oldItem: KeyboardFeatures, newItem: KeyboardFeatures) = oldItem == newItem
    }
}
