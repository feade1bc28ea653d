/*
 * Shows a fixed-size, non-cancelable dialog listing languages in a RecyclerView through
 * LngAdapter. The `which` string is passed straight to the adapter. onCreate builds the content
 * and list, then onStart sizes the window, so the list exists before the window is laid out.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantavel.R
import com.lantavel.adapter.LngAdapter

class LngDialog(private val ctx: Context, private val which: String) : Dialog(ctx) {

    private val tag = "LngDialog_"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kb_lng_dialog)
        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // btnDismiss click does.
        setCancelable(false)

        findViewById<TextView>(R.id.btnDismiss).setOnClickListener(::onDismissClick)

        val adapter = LngAdapter(ctx, which)
        val rvLng = findViewById<RecyclerView>(R.id.rvLng)
        rvLng.adapter = adapter

        // The layout must already give rvLng a LinearLayoutManager, otherwise this cast throws;
        // its orientation sets the divider direction.
        val layoutManager = rvLng.layoutManager as LinearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(rvLng.context, layoutManager.orientation)
        rvLng.addItemDecoration(dividerItemDecoration)
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background lets the layout's own background and shape show
        // instead of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Half the screen in each direction, e.g. 1080x2400 pixels gives a 540x1200 window.
        val defaultHeight = (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        val defaultWidth = (context.resources.displayMetrics.widthPixels * 0.5).toInt()
        window?.setLayout(defaultWidth, defaultHeight)

    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Returns a new, unshown dialog; the caller must call show().
         */
        fun create(ctx: Context, which: String): LngDialog {

            return LngDialog(ctx, which)

        }
    }
}
