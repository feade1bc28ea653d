/*
 * Shows RevenueCat packages as a single-choice list of rows, each with a heading, a duration label
 * and the store-formatted price. setData replaces the list and redraws it, and onBindViewHolder
 * paints each row according to whether its position equals curSelectedPos. Tapping a row stores
 * its position and redraws every row, so only one row shows as selected. getSelectedPackage reads
 * the same index back: it gives the first package until the user taps another, and null while the
 * list is empty.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.ItemPremiumBinding

class PremiumItemAdapter : RecyclerView.Adapter<PremiumItemAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemPremiumBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Index into packages of the highlighted row. It starts at 0 so the first package is
     * preselected, and setData does not reset it.
     */
    private var curSelectedPos = 0
    private var packages: List<Package> = emptyList()
    /**
     * Swaps the whole list and redraws every row, because no per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newPackages: List<Package>) {
        packages = newPackages
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        // The holder's current position is used instead of the i parameter, and the click listener
        // below captures it.
        val pos = holder.absoluteAdapterPosition
        val p = packages[pos]
        // For example, with three packages and curSelectedPos 1, only the middle row gets the
        // selected background and check icon.
        val isSelected = (curSelectedPos == pos)
        with(holder.binding) {
            imageBg.setImageResource(if (isSelected) R.drawable.bg_item_period_selected else R.drawable.ic_premium_bg)
            imageSelected.setImageResource(if (isSelected) R.drawable.ic_selected else R.drawable.ic_unselected)
            textPeriod.text = getTitle(root.context, p)
            textPerPeriod.text = getPerTitle(root.context, p)
            this.textPrice.text = p.product.price.formatted

            // Records this row's position and rebinds all rows, so the previously selected row
            // goes back to the unselected drawables.
            root.setOnClickListener {
                curSelectedPos = pos
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val binding = ItemPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Maps the package type to the duration label shown in textPerPeriod, such as R.string._1_year
     * for ANNUAL. Any type not listed gives an empty string.
     */
    private fun getPerTitle(
        context: Context,
        p: Package
    ) = when (p.packageType) {
        PackageType.UNKNOWN -> context.getString(R.string.UNKNOWN)
        PackageType.LIFETIME -> context.getString(R.string.lifetime)
        PackageType.ANNUAL -> context.getString(R.string._1_year)
        PackageType.SIX_MONTH -> context.getString(R.string._6_months)
        PackageType.THREE_MONTH -> context.getString(R.string._3_months)
        PackageType.TWO_MONTH -> context.getString(R.string._2_months)
        PackageType.MONTHLY -> context.getString(R.string._1_month)
        PackageType.WEEKLY -> context.getString(R.string._1_week)
        else -> ""
    }

    /**
     * Same mapping as getPerTitle, but it uses the period-name strings for the row heading. When a
     * new PackageType is handled, both functions need the new case.
     */
    private fun getTitle(
        context: Context,
        p: Package
    ) = when (p.packageType) {
        PackageType.UNKNOWN -> context.getString(R.string.UNKNOWN)
        PackageType.LIFETIME -> context.getString(R.string.lifetime)
        PackageType.ANNUAL -> context.getString(R.string.yearly)
        PackageType.SIX_MONTH -> context.getString(R.string._6_month)
        PackageType.THREE_MONTH -> context.getString(R.string._3_month)
        PackageType.TWO_MONTH -> context.getString(R.string._2_month)
        PackageType.MONTHLY -> context.getString(R.string.monthly)
        PackageType.WEEKLY -> context.getString(R.string.weekly)
        else -> ""
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    /**
     * Returns the package at the highlighted index, or null when setData has not supplied any
     * packages.
     */
    fun getSelectedPackage(): Package? {
        return if (packages.isEmpty()) null else packages[curSelectedPos]
    }
}
