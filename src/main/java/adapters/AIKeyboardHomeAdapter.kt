package adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarinix.model.KeyboardFeatures

/**
 * The AI keyboard's home list of features: each can be used by a premium user, or while the
 * free, ad-supported mode is on; the others are dimmed.
 */
open class AIKeyboardHomeAdapter(
    var isPremium: Boolean,
    var adsEnabled: Boolean,
    private val onFeatureClick: (KeyboardFeatures) -> Unit,
) : RecyclerView.Adapter<AIKeyboardHomeAdapter.Holder>() {

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(chip(parent))

    override fun getItemCount() = KeyboardFeatures.entries.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = KeyboardFeatures.entries[position]
        holder.text.setText(feature.title)
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(feature.icon, 0, 0, 0)
        holder.text.isEnabled = isPremium || adsEnabled
        holder.text.alpha = if (holder.text.isEnabled) 1f else 0.5f
        holder.text.setOnClickListener { onFeatureClick(feature) }
    }
}
