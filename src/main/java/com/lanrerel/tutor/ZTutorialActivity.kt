/*
 * Builds a paged tutorial screen on top of the base tutorial activity, with pages supplied by
 * ZTutAdapter. onCreate places the button row from a helper string, sizes the progress bar to the
 * pager's page count and colors it, and onNextPage advances the bar as pages change.
 * updateProgressColors recolors the bar's layered drawable and then styles the next button.
 * Subclasses can override isSwipeEnabled and progressColors.
 */
package com.lanrerel.tutor

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.github.lanvotor.tutorial.ZaltetorBaseTutorialActivity
import com.github.lanvotor.tutorial.DesignParams
import com.lanrerel.R
import com.lanrerel.databinding.ZugarDialogTutorialBinding

import tint.DrawableTinter

abstract class ZTutorialActivity : ZaltetorBaseTutorialActivity<ZugarDialogTutorialBinding>() {
    protected open val isSwipeEnabled = true
    open val progressColors = ProgressParams()

    /**
     * An empty "tutorial_button_color" falls back to R.color.tutorial_next_color for both the text
     * and the right arrow. Otherwise the string must be in a form Color.parseColor accepts, such
     * as "#RRGGBB".
     */
    private fun setNextButtonDesign() {
        val btnColor = getZalteTorHelper().getString("tutorial_button_color")
        if (btnColor.isEmpty()){
            binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.tutorial_next_color))
        }else{
            binding.btnNext.setTextColor(Color.parseColor(btnColor))
        }
        val icRight = R.drawable.zugar_ic_right_tuts
        val tintedDrawable = if (btnColor.isEmpty()){
            DrawableTinter.tintDrawable(this, icRight, R.color.tutorial_next_color)
        }else{
            DrawableTinter.tintDrawable(this, icRight, Color.parseColor(btnColor))
        }
        binding.btnNext.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            tintedDrawable,
            null
        )
    }

    private fun updateProgressColors() {
        // Expects the progress drawable to be a LayerDrawable whose layer 0 is a GradientDrawable
        // background and whose layer 1 is the fill.
        val layer: LayerDrawable = binding.progress.progressDrawable as LayerDrawable
        val back = layer.getDrawable(0) as GradientDrawable
        val firstItem = layer.getDrawable(1)
        val endBgColor: Int
        // While endColor still holds its default resource, the activity's main color is used
        // instead, so the fill's end color follows the main color unless a subclass overrides
        // endColor.
        if (progressColors.endColor != R.color.z_tutorial_progress_end) {
            endBgColor = ContextCompat.getColor(this, progressColors.endColor)
        } else {
            endBgColor = ContextCompat.getColor(this, getMainColor())
        }
        val startBgColor = ContextCompat.getColor(this, progressColors.startColor)
        // From API 23 the ClipDrawable's inner gradient runs from startBgColor to endBgColor.
        // Below that, the fill is tinted with the single endBgColor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ((firstItem as ClipDrawable).drawable as GradientDrawable).apply {
                colors = intArrayOf(startBgColor, endBgColor)
            }
        } else {
            firstItem.setColorFilter(endBgColor, PorterDuff.Mode.SRC_IN)
        }
        back.setColor(ContextCompat.getColor(this, progressColors.bgColor))
        binding.progress.progressDrawable = layer
        setNextButtonDesign()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "left" maps to START and "right" maps to END. Any other value, including an empty
        // string, centres the button row.
        val btnPosition = getZalteTorHelper().getString("tutor_buton_position")
        val gravity = when(btnPosition){
            "left" -> Gravity.START
            "right" -> Gravity.END
            else -> Gravity.CENTER
        }
        (binding.btnLay.layoutParams as LinearLayout.LayoutParams).apply {
            this.gravity = gravity
        }
        // Falls back to 2 when the pager has no adapter yet. Progress starts at 1, so with 4 pages
        // the first page shows as 1 of 4.
        binding.progress.max = (binding.pager.adapter?.count ?: 2)
        binding.progress.progress  = 1
        updateProgressColors()
        binding.pager.swipeEnabled = isSwipeEnabled
    }

    override fun initUI(): ZugarDialogTutorialBinding = ZugarDialogTutorialBinding.inflate(layoutInflater)

    /**
     * Passing getMainColor() gives the page text the same color the progress end uses by default.
     */
    override fun tutorialAdapter(
        context: Context,
        list: List<DesignParams.TutParams>
    ): ZTutAdapter = ZTutAdapter(context,list,getMainColor())

    /**
     * position is zero-based, so on the last of 4 pages (position 3) the progress becomes 4 and
     * the bar is full.
     */
    override fun onNextPage(position: Int) {
        // This function is called when the page is changed
        binding.progress.progress = position + 1
    }

    override fun getNextButton(): TextView = binding.btnNext

    override fun getNativeLarge(): LinearLayout = binding.nativeLarge

    override fun getBottomBanner(): LinearLayout = binding.bottomBanner

    override fun getPager(): ViewPager = binding.pager

    /**
     * Returning null supplies no dot indicator view to the base class.
     */
    override fun getDots(): View? = null

    override fun getLoadingAnimView(): View = binding.loadingAnimation

    override fun getAnimationRootView(): View = binding.rootInside

    override fun getDialogType(): ZaltetorBaseTutorialActivity.DialogType = ZaltetorBaseTutorialActivity.DialogType.Z


    /**
     * bgColor colors the background layer, and startColor and endColor form the fill gradient.
     * bgColor and startColor share the same default resource.
     */
    data class ProgressParams(
        @ColorRes
        val bgColor: Int = R.color.z_tutorial_progress_start,
        @ColorRes
        val startColor: Int = R.color.z_tutorial_progress_start,
        @ColorRes
        val endColor: Int = R.color.z_tutorial_progress_end
    )
}
