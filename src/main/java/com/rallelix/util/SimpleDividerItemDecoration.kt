/*
 * Paints a solid bar of the given color and pixel height just below each attached RecyclerView
 * child. Each bar spans the list between its left and right padding. It draws in onDrawOver, so
 * bars land on top of item content, and it adds no item offsets to make room for them.
 */
package com.rallelix.util

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleDividerItemDecoration(private val color: Int, private val height: Int) :
    RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint()
    init {
        paint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: child bottom 200, bottom margin 8, height 2 gives a bar from y 208 to 210.
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + height
            paint.color = color
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }

}
