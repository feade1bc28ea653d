/*
 * Renders HomeItem entries as menu cards in a RecyclerView and reports taps through the onClick
 * callback given by the caller. ListAdapter compares submitted lists with DiffClass, so new data
 * must arrive through submitList. onBindViewHolder copies each item's resources into the
 * ItemMenuBinding views. It also moves the title and description to one of two guidelines
 * depending on isOnRightSide.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.ItemMenuBinding

class HomeAdapter(
    private val context: Context,
    private val onClick: (HomeItem) -> Unit,
) : ListAdapter<HomeItem, HomeAdapter.MyViewHolder>(DiffClass()) {

    /**
     * Items match by bgResId, and every HomeItem has its own background drawable, so no two
     * entries count as the same item; contents compare by hashCode, which for enum constants is
     * the default identity hash, so a resubmitted constant counts as unchanged.
     */
    class DiffClass : DiffUtil.ItemCallback<HomeItem>() {
        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            return oldItem.bgResId == newItem.bgResId
        }

        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

    inner class MyViewHolder(val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val menu = getItem(position)

        holder.apply {

            binding.apply {

                imageBg.setBackgroundResource(menu.bgResId)
                textTitle.setText(context.getString(menu.title))
                textTitle.setBackgroundResource(menu.titleBg)
                // titleColor holds a colour resource id, so it is resolved to a colour value
                // through the context before being applied.
                textTitle.setTextColor(ContextCompat.getColor(context, menu.titleColor))
                textDesc.setText(context.getString(menu.desc))

                // The cast assumes the title's parent is a ConstraintLayout and throws otherwise;
                // both edges are tied to the same guideline, and both branches are set on every
                // bind so a recycled holder never keeps the previous item's side.
                textTitle.layoutParams = (textTitle.layoutParams as ConstraintLayout.LayoutParams).apply {

                    startToStart =
                        if (menu.isOnRightSide) R.id.guideline_title else R.id.guideline_begin
                    endToStart =
                        if (menu.isOnRightSide) R.id.guideline_title else R.id.guideline_begin
                }

                textDesc.layoutParams =
                    (textDesc.layoutParams as ConstraintLayout.LayoutParams).apply {

                        startToStart =
                            if (menu.isOnRightSide) R.id.guideline_title else R.id.guideline_begin
                        endToStart =
                            if (menu.isOnRightSide) R.id.guideline_title else R.id.guideline_begin
                    }

                // The listener is replaced on every bind so a recycled view reports the item it
                // now shows.
                root.setOnClickListener {
                    onClick(menu)
                }
            }
        }
    }

}
