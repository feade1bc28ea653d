/*
 * Supplies the layout and colors for a bottom-sheet exit dialog built on BaseExitDialog.
 * onCreateView inflates the view binding, and the three getters hand the cancel button, exit
 * button and native-ad container to the base class. designDefault and designWithNative both route
 * to updateDesign, which tints the backgrounds and buttons from one color resource and picks a
 * contrasting text color. Builder.show creates a fresh instance each time.
 */
package com.cybetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.exit.BaseExitDialog
import com.github.lanvotor.module.ConfigurationWithAds
import com.lanrerel.R
import com.lanrerel.databinding.ZugarDialogExitBinding
import tint.DrawableTinter

class ExitDialog : BaseExitDialog() {

	private var _binding: ZugarDialogExitBinding? = null
	/**
	 * Set in onCreateView; reading binding before that throws a NullPointerException.
	 */
	private val binding get() = _binding!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// DialogFragment applies the style when it builds its dialog, which happens after
		// onCreate, so setting it here takes effect.
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogAnimations)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = ZugarDialogExitBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun getBtnCancel(): TextView {
		return binding.btnCancel
	}

	override fun getBtnExit(): TextView {
		return binding.btnExit
	}

	override fun getNativeLarge(): LinearLayout {
		return binding.nativeLarge
	}

	override fun designDefault(mainColor: Int) {
		updateDesign(mainColor, false)
	}

	override fun designWithNative(mainColor: Int) {
		updateDesign(mainColor, true)
	}

	private fun updateDesign(mainColor: Int, applyNative: Boolean) {
		// mainColor is a color resource id; requiredColor is its resolved ARGB value.
		val requiredColor = ContextCompat.getColor(requireContext(), mainColor)
		// A color judged dark at the 0.3 threshold gets white text; any other gets the tutorial
		// main color.
		val isDark = DrawableTinter.isDarkColor(requiredColor, 0.3)
		val textColorRes = if (isDark) R.color.white else R.color.zaltetor_tutorial_main_color

		val btnExitBg = DrawableTinter.tintDrawable(requireContext(), R.drawable.z_btn_line, mainColor)
		val btnCancelBg = DrawableTinter.tintDrawable(requireContext(), R.drawable.z_btn_colored, R.color.white, true, false)
		val layoutBg = DrawableTinter.tintDrawable(requireContext(), R.drawable.z_bg_exit_1, requiredColor, true, false)

		// With a native ad, the exit button reuses the cancel button's white background and
		// main-color text. Otherwise it gets the outline drawable tinted with the main color and
		// the contrast text color.
		if (applyNative) {
			binding.btnExit.setBackground(btnCancelBg)
			binding.btnExit.setTextColor(requiredColor)
		} else {
			binding.btnExit.setBackground(btnExitBg)
			binding.btnExit.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
		}

		binding.layBg.setBackground(layoutBg)

		binding.btnCancel.setBackground(btnCancelBg)
		binding.btnCancel.setTextColor(requiredColor)

		binding.dialogTitle.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
		binding.dialogDesc.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
	}

	class ExitConfigure(callbackForNative: ConfigurationWithAds.CallbackForNative?) : BaseExitDialog.ExitConfigure(callbackForNative)

	class Builder(activity: FragmentActivity) : BaseExitDialog.Builder<Builder>(activity) {
		fun show() {
			// Always shows a newly created dialog with the bottom type.
			show(ExitDialog(), DialogType.BOTTOM)
		}
	}
}
