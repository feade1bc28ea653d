/*
 * Displays a fixed list of three premium text string resources, one row per resource. getItemCount
 * returns the size of textList, so the index i passed to onBindViewHolder always falls inside that
 * list.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.ItemPremiumTextBinding

class PremiumTextAdapter : RecyclerView.Adapter<PremiumTextAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemPremiumTextBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * The order here is the display order, and adding a resource id adds a row with no other
     * change.
     */
    private val textList = listOf(
        R.string.premium_text_1,
        R.string.premium_text_2,
        R.string.premium_text_3
    )

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        /**
         * The string is resolved through the row's context, so it follows the current locale.
         */
        val text = holder.binding.root.context.getString(textList[i])
        holder.binding.textPremium.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val binding =
            ItemPremiumTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return textList.size
    }
}
