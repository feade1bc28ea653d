/*
 * Drives a consent screen hosted by a DialogFragment: the host inflates the layout with
 * createView, wires it with bindViews, and passes in itself and its activity through the setters.
 * A Yes click records consent only while the checkbox image is still checked. Any other click on
 * the shared listener records refusal, and both paths then dismiss the fragment.
 */
package consent.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.github.zaltetor.mediation.R
import com.github.zaltetor.mediation.consent.ZalteTorConsentMain
import com.github.lanvotor.utils.AdUtils

class ConsentDialog : View.OnClickListener {
    private var fragment: DialogFragment? = null
    private var activity: Activity? = null
    /**
     * Starts checked, so pressing Yes without touching the checkbox image records consent.
     */
    private var consentChecked: Boolean = true
    private var callback: Runnable? = null
    private var buttonBackgroundRes: Int? = null
    private var imageTopRes: Int? = null

    fun show(activity: Activity?) {
        // Returns without running the callback when AdUtils.isActivityValid rejects the activity.
        if (!AdUtils.isActivityValid(activity)) return
        activity?.runOnUiThread {
            runCallback()
        }
    }

    fun makeFullScreen() {
        // Does nothing until the fragment and its dialog exist, so it belongs after the dialog is
        // created.
        fragment?.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fragment?.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun bindViews(view: View) {
        val txtDialog: TextView = view.findViewById(R.id.txt_dialog)
        val btnYes: Button = view.findViewById(R.id.btn_yes)
        val btnThanks: TextView = view.findViewById(R.id.btn_thanks)
        val btnTap: TextView = view.findViewById(R.id.btn_tap)
        val imageConsentChecked: ImageView = view.findViewById(R.id.image_consent_checked)

        imageTopRes?.let { res ->
            val imageTop: ImageView = view.findViewById(R.id.zugar_image_top)
            imageTop.setImageResource(res)
        }

        buttonBackgroundRes?.let { res ->
            btnYes.setBackgroundResource(res)
        }

        val privacyPolicyUrl: String = view.context.getString(R.string.zaltetor_mediation_privacy_policy_url)
        val dialogText: String = view.context.getString(R.string.zaltetor_dialog_text)
        // The dialog text is a format string whose placeholder receives the privacy policy URL.
        // Linkify turns the URL into a link, and LinkMovementMethod makes that link respond to
        // taps.
        val text: String = String.format(dialogText, privacyPolicyUrl)
        txtDialog.text = text
        Linkify.addLinks(txtDialog, Linkify.ALL)
        txtDialog.movementMethod = LinkMovementMethod.getInstance()
        btnYes.setOnClickListener(this)
        btnThanks.setOnClickListener(this)

        // Tapping btn_tap hides it and reveals btn_thanks, the only other button routed to
        // onClick.
        btnTap.setOnClickListener { clickedView: View ->
            onTapClicked(btnTap, btnThanks, clickedView)
        }

        imageConsentChecked.setOnClickListener { clickedView: View ->
            toggleConsentCheckbox(imageConsentChecked, clickedView)
        }
    }

    override fun onClick(view: View?) {
        // For example, btn_yes with the box checked saves true, btn_yes after one toggle saves
        // false, and btn_thanks always saves false.
        val consent = view?.id == R.id.btn_yes && consentChecked
        Log.d("ZalteTorGDPRDialog", "onClick: consent:$consent")
        saveConsent(activity, consent)
        // Consent is saved before dismissing, and any exception thrown by dismiss is swallowed so
        // it does not escape the click handler.
        try {
            fragment?.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun runCallback() {
        callback?.run()
    }

    fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        return layoutInflater.inflate(R.layout.zaltetor_gdpr_dialog, viewGroup, false)
    }

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setFragment(fragment: DialogFragment?) {
        this.fragment = fragment
    }

    fun setButtonBackgroundRes(buttonBackgroundRes: Int?) {
        this.buttonBackgroundRes = buttonBackgroundRes
    }

    fun setImageTopRes(imageTopRes: Int?) {
        this.imageTopRes = imageTopRes
    }

    private fun onTapClicked(btnTap: TextView, btnThanks: TextView, clickedView: View) {
        btnTap.visibility = View.GONE
        btnThanks.visibility = View.VISIBLE
    }

    private fun toggleConsentCheckbox(imageConsentChecked: ImageView, clickedView: View) {
        // Each tap flips the flag and swaps the drawable to match, keeping the image in step with
        // the value that onClick reads.
        consentChecked = !consentChecked
        imageConsentChecked.setImageResource(if (consentChecked) R.drawable.prinerel_consent_checked else R.drawable.prinerel_consent_unchecked)
    }

    companion object {
        /**
         * Writes through ZalteTorConsentMain.setConsentStatus only after AdUtils.isActivityValid
         * accepts the activity; otherwise nothing is saved and no error is raised.
         */
        fun saveConsent(activity: Activity?, value: Boolean) {
            if (!AdUtils.isActivityValid(activity)) return
            ZalteTorConsentMain.setConsentStatus(activity!!, value)
        }
    }
}
