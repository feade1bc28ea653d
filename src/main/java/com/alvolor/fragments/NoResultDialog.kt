/*
 * Displays a dialog telling the user that no text was found, and both of its buttons only dismiss
 * it. The style is set in onCreate, the layout is inflated through view binding, and the window
 * background is cleared in onStart.
 */
package com.alvolor.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alvolor.R
import com.alvolor.databinding.FragmentNoResultDialogBinding

class NoResultDialog : DialogFragment() {

    companion object {

    }

    private lateinit var binding: FragmentNoResultDialogBinding


    /**
     * Close and try-again share this listener, so try-again starts no new capture and only closes
     * the dialog.
     */
    private val btnClick = View.OnClickListener {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TR_Voice_DialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNoResultDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the transparent background
        // means only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener(btnClick)
        binding.btnTryAgain.setOnClickListener(btnClick)

    }
}
