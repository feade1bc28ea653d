/*
 * Binds a list of TranslateHistory rows to tr_item_history views and sends each row's taps to one
 * ClickListener. The two setters replace the list and the shareAction flag together.
 * onBindViewHolder reads that flag for every row, so the label and target of the action button
 * follow whichever setter ran last. Tap handlers capture the row's item at bind time but read
 * clickListener at tap time, so a listener set after binding still gets the taps.
 */
package com.alvolor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.R
import com.alvolor.repo.TranslateHistory

/**
 * Rows of translations: source and target text, an action, the favourite toggle and delete. Filled
 * through setHistoryList, the translator's history, whose action speaks the translation; filled
 * through setData, the favourites sheet, whose action shares it.
 */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    private var historyList: List<TranslateHistory> = emptyList()
    private var shareAction = false
    private var clickListener: ClickListener? = null

    /**
     * Unlike setData, this does not call notifyDataSetChanged, so the rows on screen change only
     * when the adapter is next notified.
     */
    fun setHistoryList(list: List<TranslateHistory>) {
        historyList = list
        shareAction = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<TranslateHistory>) {
        historyList = list
        shareAction = true
        notifyDataSetChanged()
    }

    fun getHistoryList(): List<TranslateHistory> = historyList

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tr_item_history, parent, false))

    override fun getItemCount(): Int = historyList.size

    /**
     * Every view and listener is set on each bind because holders are recycled; a holder reused
     * for another row takes that row's texts, icon and handlers.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = historyList[position]
        holder.txtSrc.text = history.srcText
        holder.txtTarget.text = history.targetText
        // The icon shows the stored favourite state. A tap only calls the listener, so the icon
        // changes on a later bind, after the list holds the new state.
        holder.btnFav.setImageResource(
            if (history.isFav) R.drawable.tr_ic_fav_result else R.drawable.tr_ic_fav_passive
        )
        holder.btnAction.setText(if (shareAction) R.string.tr_share else R.string.tr_speak)
        holder.btnAction.setOnClickListener {
            if (shareAction) clickListener?.onShare(history) else clickListener?.onSpeak(history)
        }
        holder.btnFav.setOnClickListener { clickListener?.onFavClick(history) }
        holder.btnDelete.setOnClickListener { clickListener?.onDelete(history) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtSrc: TextView = view.findViewById(R.id.txtSrc)
        val txtTarget: TextView = view.findViewById(R.id.txtTarget)
        val btnAction: Button = view.findViewById(R.id.btnItemAction)
        val btnFav: ImageView = view.findViewById(R.id.btnItemFav)
        val btnDelete: Button = view.findViewById(R.id.btnItemDelete)
    }

    /**
     * The history screen handles speak and onFavClick, the favourites sheet share and onFavorite;
     * the favourite toggle reaches onFavorite unless onFavClick is overridden.
     */
    interface ClickListener {
        /**
         * onDelete is the only member without a default body, so every listener must implement it.
         */
        fun onDelete(history: TranslateHistory)

        fun onSpeak(history: TranslateHistory) {}

        fun onShare(history: TranslateHistory) {}

        fun onFavClick(history: TranslateHistory) {
            onFavorite(history)
        }

        fun onFavorite(history: TranslateHistory) {}
    }
}
