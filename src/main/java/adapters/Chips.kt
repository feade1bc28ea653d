package adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarinix.R

/**
 * A row of the AI keyboard's lists: a padded text on the chip background.
 */
internal fun chip(parent: ViewGroup): AppCompatTextView = AppCompatTextView(parent.context).apply {
    val padding = (12 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding / 2, padding, padding / 2)
    setBackgroundResource(R.drawable.white_bgr)
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
