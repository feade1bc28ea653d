/*
 * A plain adapter over a list of mixed item types, all drawn as chips. setItems replaces the list
 * and rebinds all rows, and a tap returns the bound item itself, unconverted.
 */
package adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarinix.ai_core.db.model.EmojiSounds
import com.brarinix.model.SubMenu
import com.brarinix.model.SubMenuItem

/**
 * A row of chips for the keyboard's sub menus, tool options or emoji sounds; a tap hands the item
 * to onItemClick.
 */
class ItemsAdapter(private val onItemClick: (Any?) -> Unit) : RecyclerView.Adapter<ItemsAdapter.Holder>() {

    private var items: List<Any?> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<*>) {
        // toList makes a new list, so later edits to the caller's list do not reach the adapter
        // until setItems is called again.
        items = newItems.toList()
        notifyDataSetChanged()
    }

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(chip(parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Only these three types get a specific label; any other item shows its toString, and a
        // null item shows empty text.
        when (item) {
            is SubMenu -> holder.text.setText(item.title)
            is SubMenuItem -> holder.text.setText(item.title)
            is EmojiSounds -> holder.text.text = item.emojiUnicode
            else -> holder.text.text = item?.toString()
        }
        // The raw item, possibly null, is handed back, so the callback must check its type.
        holder.text.setOnClickListener { onItemClick(item) }
    }
}
