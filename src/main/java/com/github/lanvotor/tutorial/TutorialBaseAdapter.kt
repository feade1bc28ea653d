/*
 * Base ViewPager adapter for tutorial pages; subclasses build the pages and can style titles
 * through configureTitle.
 */
package com.github.lanvotor.tutorial

import android.content.Context
import android.text.SpannableString
import androidx.viewpager.widget.PagerAdapter
import com.github.lanvotor.helper.RemoteConfig
import tint.DrawableTinter

abstract class TutorialBaseAdapter(
    private val context: Context,
    private val tutorials: List<DesignParams.TutParams>
) : PagerAdapter() {

    private val remoteTutPageCount = RemoteConfig.getInstance(context).getInt("tut_page_count")

    /**
     * The remote count is read once when the adapter is built, and it trims the list only when it
     * is in 1..size: with 5 pages, 2 shows 2, while 0 or 7 shows all 5.
     */
    override fun getCount(): Int {
        return if (remoteTutPageCount in 1..tutorials.size) {
            remoteTutPageCount
        } else tutorials.size
    }


    protected fun configureTitle(text: String): SpannableString? {
        return DrawableTinter.createSpannable(context, text)
    }

    enum class ItemType { DEFAULT, EVENTS, PROFILE }
}
