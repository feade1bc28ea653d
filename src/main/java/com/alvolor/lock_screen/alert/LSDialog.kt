/*
 * Shows a non-cancelable dialog that turns the lock-screen feature on or off, plays a looping
 * bundled video and offers a "don't show again" flag, all stored in CopyDialogPrefs. The layout is
 * bound to LSDialogViewModel, whose button text updateUI refreshes after each preference change,
 * and is given this fragment as frag. On Android M and later, enabling needs overlay permission.
 * If it is missing, the settings screen is opened, and the result callback stores whether it was
 * granted, starts or stops TranslateService to match, notifies the listener and dismisses.
 * openLSDialog decides whether the dialog is shown at all.
 */
package com.alvolor.lock_screen.alert

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.github.lanvotor.utils.AdUtils
import com.alvolor.R
import com.alvolor.databinding.TrLsDialogBinding
import com.alvolor.service.TranslateService
import dialogprefs.CopyDialogPrefs

class LSDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: TrLsDialogBinding? = null
    private lateinit var pref: CopyDialogPrefs
    private lateinit var viewModel: LSDialogViewModel
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var dialogListener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches cannot close it, so it closes through the dismiss() calls
        // in this class.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[LSDialogViewModel::class.java]
        _binding = TrLsDialogBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.frag = this
        pref = CopyDialogPrefs(requireActivity())

        viewModel.updateUI()

        binding.btnDontShow.isChecked = pref.isDontShowAgain()

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // canDrawOverlays exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val granted = Settings.canDrawOverlays(activity)
                pref.setLockScreenOn(granted)
                pref.setOverlayPermission(granted)
                viewModel.updateUI()
            }

            startLSService()
            dialogListener?.onConfirmed()
            dismiss()
        }

        binding.lsDesc.isSelected = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDontShow.setOnClickListener {
            // Flips the stored flag, then reads it back so the checkbox shows what was saved.
            pref.setDontShowAgain(!pref.isDontShowAgain())
            binding.btnDontShow.isChecked = pref.isDontShowAgain()
        }

        // Builds an android.resource URI that points at the bundled raw video.
        val uri = ("android.resource://" + activity?.packageName + "/" + R.raw.tr_ls)

        if (uri != null) {
            binding.mVideo.setVideoURI(Uri.parse(uri))
            binding.mVideo.start()
            // Restarting on completion makes the video loop.
            binding.mVideo.setOnCompletionListener {
                binding.mVideo.start()
            }
        }
    }


    private fun checkLockScreenStateAndSave() {
        // Inverts the stored state, so on becomes off and off becomes on. The service is then
        // started or stopped to match the new value.
        val lockScreenOn = !pref.isLockScreenOn()
        pref.setLockScreenOn(lockScreenOn)
        viewModel.updateUI()
        dialogListener?.onConfirmed()
        dismiss()
        startLSService()
    }

    private fun startLSService() {
        // start or stop service
        if (pref.isLockScreenOn()) {
            TranslateService.start(activity)
        } else {
            TranslateService.stop(activity)
        }
    }

    fun btnEnableClick() {
        // Returns early once the fragment is detached, since the checks below need the activity.
        if (activity == null) {
            return
        }

        // Check if Android M or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With permission already held, the state is toggled at once; otherwise the launcher
            // callback finishes the work.
            if (Settings.canDrawOverlays(activity)) {
                checkLockScreenStateAndSave()
            } else {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireActivity().packageName)
                )
                activityResultLauncher?.launch(intent)
            }
        } else {
            // Below M there is no runtime overlay check, so the state is toggled directly.
            checkLockScreenStateAndSave()
        }
    }

    fun clickClose() {
        // Closes without changing any preference, but still notifies the listener.
        dialogListener?.onConfirmed()
        dismiss()
    }

    /**
     * Despite being an instance method, it shows the passed dialog or a new LSDialog, not this
     * one.
     */
    fun openLSDialog(
        activity: FragmentActivity?, dialog: LSDialog? = null, force: Boolean = false
    ) {
        if (AdUtils.isActivityValid(activity)) {
            // The !! throws if isActivityValid accepted a null activity.
            val pref = CopyDialogPrefs[activity!!]
            val currentDialog = dialog ?: LSDialog()
            // && binds tighter than ||: force alone shows it, otherwise only when the lock screen
            // is off and "don't show again" is unset.
            if (force || !pref.isLockScreenOn() && !pref.isDontShowAgain()) {
                currentDialog.show(activity.supportFragmentManager, currentDialog.tag)
            }
        }
    }

    private val binding: TrLsDialogBinding
        get() = _binding!!

    fun setDialogListener(dialogListener: DialogListener?) {
        // The listener is called on every exit: after a toggle, after the permission result and on
        // close.
        this.dialogListener = dialogListener
    }

    fun interface DialogListener {
        fun onConfirmed()
    }

}
