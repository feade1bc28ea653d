/*
 * Dialog fragment that loops a bundled instructional video and offers a "don't show again"
 * checkbox stored in CopyDialogPrefs. showDialog decides whether to appear: the first call always
 * shows the dialog and records that, and later calls show it only when forced or when the checkbox
 * was left unchecked. Dismissal is forwarded to an optional DismissListener set through
 * setListener.
 */
package com.alvolor.copy_popup.dilaog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alvolor.R
import com.alvolor.databinding.TrFragmentCopyDialogBinding
import dialogprefs.CopyDialogPrefs

class CopyDialog : DialogFragment() {
    private var _binding: TrFragmentCopyDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!
    private var listener: DismissListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TrFragmentCopyDialogBinding.inflate(inflater, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = CopyDialogPrefs(requireActivity())
        val videoUrl =
            "android.resource://" + activity?.packageName + "/" + R.raw.tr_copy
        videoUrl.let {
            val uri: Uri = Uri.parse(it)
            binding.mVideo.setVideoURI(uri)
            binding.mVideo.start()
            // Restarting on completion makes the video loop.
            binding.mVideo.setOnCompletionListener { binding.mVideo.start() }
        }
        // Checkbox starts from the stored preference so it matches earlier choices.
        binding.btnDontShow.isChecked = prefs.isDontShowAgain()

        binding.copyDesc.isSelected = true
        binding.btnDontShow.setOnCheckedChangeListener { _, isChecked ->
            activity ?: return@setOnCheckedChangeListener
            prefs.setDontShowAgain(isChecked)
        }
    }

    fun showDialog(activity: FragmentActivity?, forceShow: Boolean = false) {
        activity?.let {
            val dialogPrefs = CopyDialogPrefs(it)
            // Example: the first call shows regardless of flags; a second call with
            // don't-show-again checked and forceShow false shows nothing.
            if (!dialogPrefs.hasShownBefore()) {
                show(it.supportFragmentManager, tag)
                dialogPrefs.setShownBefore(true)
            } else {
                if (forceShow || !dialogPrefs.isDontShowAgain()) show(
                    it.supportFragmentManager,
                    tag
                )
            }
        }
    }

    fun setListener(listener: DismissListener?) {
        this.listener = listener
    }

    interface DismissListener {
        fun onDismissed()
    }
}
