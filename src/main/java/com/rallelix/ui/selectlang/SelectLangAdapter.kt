/*
 * Shows a list of LangModel rows in a RecyclerView and marks the row whose abbreviation matches
 * the stored selection with a visible check image and the bold font; every other row gets a hidden
 * check and the light font. Tapping a row passes its abbreviation to the onLangSelected callback.
 * The selection lives in the adapter, not in the list items, so setSelectedLangId redraws all
 * rows. When a new list is submitted, DiffClass treats items as the same when their titles match
 * and their contents as the same when their flags match.
 */
package com.rallelix.ui.selectlang

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rallelix.R
import com.rallelix.databinding.SpeechItemLangBinding
import com.rallelix.model.LangModel

class SelectLangAdapter(
    val context: Context,
    val onLangSelected: (langId: String) -> Unit
) : ListAdapter<LangModel, SelectLangAdapter.MyViewHolder>(DiffClass()) {

    /**
     * Both fonts are loaded once per adapter and shared by all rows; getFont returns a nullable
     * Typeface.
     */
    val boldFont: Typeface? = ResourcesCompat.getFont(context, R.font.cera_pro_bold)
    val lightFont: Typeface? = ResourcesCompat.getFont(context, R.font.cera_pro_light)

    private var curSelectedAbb: String = ""

    /**
     * A full refresh is needed because changing the selection leaves the list items unchanged, so
     * DiffUtil would not rebind the rows.
     */
    fun setSelectedLangId(abb: String) {
        curSelectedAbb = abb
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.binding.apply {
            // Both branches set the check and the font explicitly, because recycled holders would
            // otherwise keep the previous row's state.
            val isSelected = curSelectedAbb == item.abbreviation
            imageCheck.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            textLang.typeface = if (isSelected) boldFont else lightFont
            // The listener is set again on every bind so that a recycled view reports its current
            // item.
            root.setOnClickListener {
                onLangSelected(item.abbreviation)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            SpeechItemLangBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MyViewHolder(val binding: SpeechItemLangBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: LangModel) {
            binding.model = model
        }
    }

    class DiffClass : DiffUtil.ItemCallback<LangModel>() {
        override fun areItemsTheSame(oldItem: LangModel, newItem: LangModel): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: LangModel, newItem: LangModel): Boolean {
            // Rows with the same title are rebound only when their flag differs.
            return oldItem.flag == newItem.flag
        }
    }
}
