/*
 * Lists every Lang entry as a checkable row for either the source or the target language,
 * depending on which. The selection is stored in LanguagePrefs as a position in Lang.entries, so
 * reordering the enum changes which language a saved index means. Tapping a row saves that
 * position and rebinds every row, so only one box stays checked.
 */
package com.lantavel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import prefs.LanguagePrefs
import com.lantavel.databinding.KbItemLngBinding
import com.raltevo.lng.Lang

class LngAdapter(private val context: Context, private val which: String) :
    RecyclerView.Adapter<LngAdapter.ViewHolder>() {
    /**
     * The row position doubles as the saved index into this array.
     */
    private val list = Lang.entries.toTypedArray()

    private val pref: LanguagePrefs = LanguagePrefs.getInstance(context)

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(list[pos])
        // Any which other than "src" is treated as target.
        holder.binding.lngBox.isChecked =
            if (this.isSrc()) pref.srcIndex == pos else pref.targetIndex == pos
        // isChecked is set above, before this listener is replaced, so a recycled view's old
        // listener can fire with a stale pos; the isPressed check limits saves to real taps.
        holder.binding.lngBox.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                if (this.isSrc()) {
                    pref.setSrcIndex(pos)
                } else {
                    pref.setTargetIndex(pos)
                }
                // A full rebind unchecks the previously selected row.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = KbItemLngBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = list.size

    fun isSrc(): Boolean {
        return which == SRC
    }

    class ViewHolder(val binding: KbItemLngBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(lng: Lang) {
            binding.language = lng
            binding.executePendingBindings()
        }
    }

    companion object {
        private val SRC = "src"
        private val TARGET = "target"

        fun sourceKey(): String {
            return SRC
        }

        fun targetKey(): String {
            return TARGET
        }

    }
}
