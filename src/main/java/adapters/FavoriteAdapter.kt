/*
 * A ListAdapter of favorites bound through data binding. FavoriteDiff decides which rows are
 * added, moved or changed when a new list is submitted, and taps go to the optional onItemClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.R
import com.ixmevel.model.Favorite
import databinding.PhItemPhraseBinding

/**
 * The favorites screen's list: a favorite's text and its translation, marked as a favorite.
 */
class FavoriteAdapter(diff: DiffUtil.ItemCallback<Favorite>) : ListAdapter<Favorite, FavoriteAdapter.ViewHolder>(diff) {

    /**
     * Null means taps do nothing. The click lambda reads this property at tap time, so a value set
     * after binding still applies to rows bound earlier.
     */
    var onItemClick: ((Favorite) -> Unit)? = null

    class ViewHolder(val binding: PhItemPhraseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ph_item_phrase, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favorite = getItem(position)
        holder.binding.textAt1.text = favorite.src
        holder.binding.textAt2.text = favorite.target
        /**
         * Every row gets the selected icon, since each item in this list is a favorite.
         */
        holder.binding.imageAt3.setImageResource(R.drawable.ic_selected)
        holder.itemView.setOnClickListener { onItemClick?.invoke(favorite) }
    }
}

/**
 * A favorite is the same item when its text and translation are.
 */
object FavoriteDiff : DiffUtil.ItemCallback<Favorite>() {
    /**
     * Two favorites with equal src and target count as one row even if other fields differ.
     * areContentsTheSame then uses Favorite's equals, so such a change rebinds the row in place
     * instead of moving it.
     */
    override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite) =
        oldItem.src == newItem.src && oldItem.target == newItem.target

    override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite) = oldItem == newItem
}
