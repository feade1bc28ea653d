package com.lanrerel.tutor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.github.lanvotor.tutorial.DesignParams
import com.github.lanvotor.tutorial.TutorialBaseAdapter
import com.lanrerel.R
import com.lanrerel.databinding.ItemTutorBinding

class ZTutAdapter(
    context: Context,
    private val tutorials: List<DesignParams.TutParams>,
    private var mainColor: Int? = R.color.tutorial_title_color
) : TutorialBaseAdapter(context, tutorials) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflate layout using the factory method in the generated binding class
        // Pass 'false' for attachToRoot to avoid adding it automatically yet
        val context = container.context
        val binding = ItemTutorBinding.inflate(LayoutInflater.from(context), container, false)
        val view = binding.root // Get the root view from the binding

        val data = tutorials[position]

        val image = data.media
        // A zero image id skips the call, leaving the layout's own image.
        if (image != 0) {
            binding.tutImg.setImageResource(image)
        }

        val text = data.text
        val title = data.title
        // Description is filled only when both text and title are nonzero; with no title, the text
        // goes into the title view instead.
        if (text != 0 && title != 0) {
            binding.txtDesc.text = context.getString(text)
        }
        if (title != 0) {
            binding.txtTitle.text = context.getString(title)
        } else {
            // Without a title, the text is shown as the title
            binding.txtTitle.text = context.getString(text)
        }

        // A null or zero color falls back to the default title color, so the !! below always sees
        // a value. The fallback is stored and reused for later pages.
        if (mainColor == null || mainColor == 0) {
            mainColor = R.color.tutorial_title_color
        }

        // Use binding for TextView access and color setting
        binding.txtDesc.setTextColor(ContextCompat.getColor(context, mainColor!!))
        binding.txtTitle.setTextColor(ContextCompat.getColor(context, mainColor!!))

        // Add the inflated view (root of the binding) to the container
        container.addView(view)

        // Return the view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast expects the binding root returned by instantiateItem to be a LinearLayout.
        container.removeView(obj as LinearLayout)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are keyed by their root view, so only identity counts as a match.
        return view === obj
    }
}
