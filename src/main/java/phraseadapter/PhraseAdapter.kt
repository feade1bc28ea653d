package phraseadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.R
import com.ixmevel.model.Phrase
import databinding.PhItemPhraseBinding

/**
 * The phrases of a category in the source and the target language, each marked when it is a
 * favorite. onItemClick gets the phrase and whether the mark, not the phrase, was tapped.
 */
class PhraseAdapter : RecyclerView.Adapter<PhraseAdapter.ViewHolder>() {

    var phrases: ArrayList<Phrase> = arrayListOf()
    var sourceLng: String? = null
    var targetLng: String? = null
    var onItemClick: ((Phrase, Boolean) -> Unit)? = null

    class ViewHolder(val binding: PhItemPhraseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ph_item_phrase, parent, false))

    override fun getItemCount() = phrases.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val phrase = phrases[position]
        val source = phrase.phraseMap[sourceLng].orEmpty()
        val target = phrase.phraseMap[targetLng].orEmpty()
        holder.binding.textAt1.text = source
        holder.binding.textAt2.text = target
        val favorite = phrase.favorites.orEmpty().any { it.src == source && it.target == target }
        holder.binding.imageAt3.setImageResource(if (favorite) R.drawable.ic_selected else R.drawable.ic_unselected)
        holder.itemView.setOnClickListener { onItemClick?.invoke(phrase, false) }
        holder.binding.imageAt3.setOnClickListener { onItemClick?.invoke(phrase, true) }
    }
}
