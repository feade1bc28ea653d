/*
 * Runs the premium purchase screen. It loads the current RevenueCat offering, lists its packages
 * and buys or restores through PurchaseHelper. Any success goes through subscribed(), which turns
 * ads off, notifies the shared view model and leaves the screen. A failed or empty offering load
 * shows a toast and leaves the screen, while purchase and restore errors show a toast and keep the
 * user here. The listener taken from the navigation arguments is notified whenever the view is
 * destroyed.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.lanvotor.helper.RemoteConfig
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.FragmentPremiumBinding
import com.alvolor.chattranslator.keyboard.android2022.viewmodel.ShareViewModel
import purchase.PurchaseHelper
import analytics.AnalyticsContext
import analytics.Analytics

class PremiumFragment : Fragment(R.layout.fragment_premium) {
    private lateinit var binding: FragmentPremiumBinding
    private var selectedPackage: Package? = null
    private var allPackages: List<Package>? = null
    private var premiumItemAdapter: PremiumItemAdapter? = null
    private val sharedViewModel: ShareViewModel by activityViewModels()
    private val args: PremiumFragmentArgs by navArgs()
    private var mListener: PremiumDismissListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPremiumBinding.bind(view)
        mListener = args.listener
        // The debug button is hidden, but its click handler is still attached.
        binding.btnDebug.visibility = View.GONE
        binding.btnDebug.setOnClickListener {
            subscribed()
        }
        Analytics.get(AnalyticsContext).logEvent("subs_page_started", null)
        binding.textRestore.paint.isUnderlineText = true
        binding.rvText.adapter = PremiumTextAdapter()
        binding.imageClose.setOnClickListener {
            findNavController().navigateUp()
        }
        // The result arrives asynchronously, so the package list is filled only after this call
        // returns.
        Purchases.sharedInstance.getOfferingsWith(
            onError = {
                showErrorMessage(true)
            },
            onSuccess = {
                it.current?.let { offerings ->
                    allPackages = offerings.availablePackages
                    // A null current offering skips this and takes the error path, which also
                    // navigates up.
                    configRv()
                } ?: showErrorMessage(true)
            })
        binding.textContinue.setOnClickListener {
            continueClicked()
        }

        binding.textRestore.setOnClickListener {
            restoreClicked()
        }
    }

    /**
     * On a null or empty list nothing is set, so premiumItemAdapter stays null and a later
     * Continue click takes the error path. The first package becomes the default selection.
     */
    private fun configRv() {
        if (!allPackages.isNullOrEmpty()) {
            selectedPackage = allPackages?.first()
            premiumItemAdapter = PremiumItemAdapter()
            binding.rvItems.adapter = premiumItemAdapter
            premiumItemAdapter?.setData(allPackages ?: emptyList())
        }
    }

    private fun continueClicked() {
        // The adapter's selection replaces the default. Before the offerings load the adapter is
        // null, so the selection is null and the screen closes with an error.
        selectedPackage = premiumItemAdapter?.getSelectedPackage()
        if (selectedPackage == null) {
            showErrorMessage(true)
            return
        }
        // If the package has no product, nothing happens and no message is shown.
        selectedPackage?.product?.run {
            PurchaseHelper.purchase(activity, this, object :
                PurchaseHelper.Callback {
                override fun success() {
                    subscribed()
                }

                override fun onError(error: String?) {
                    showErrorMessage(false)
                }
            }, args.prineRelTag)
        }
    }

    private fun restoreClicked() {
        // Restore is not tied to the selected package; it uses the fixed string "premium".
        PurchaseHelper.restore(activity, "premium", object : PurchaseHelper.Callback {
            override fun success() {
                subscribed()
            }

            override fun onError(error: String?) {
                showErrorMessage(false)
            }
        })
    }

    /**
     * Shows a toast; backScreen = true also navigates up, while purchase and restore errors
     * (false) keep the user on this screen. A detached fragment (null context) does nothing.
     */
    fun showErrorMessage(backScreen: Boolean) = context?.let {
        Toast.makeText(it, getString(R.string.app_error_message), Toast.LENGTH_SHORT).show()
        if (backScreen) {
            findNavController().navigateUp()
        }
    }

    /**
     * The steps run in this order: toast, ads turned off in the prefs, view model notified,
     * navigate up. If the fragment is detached, nothing runs and the call returns null.
     */
    fun subscribed() = activity?.let {
        Toast.makeText(it, R.string.subscription_completed, Toast.LENGTH_SHORT).show()
        RemoteConfig.getPrefs(requireContext()).setShowAds(false)
        sharedViewModel.subscribedSuccessfully()
        findNavController().navigateUp()
    }


    /**
     * This fires on every view teardown, including close, success, error exits and any other
     * destruction of the view. The listener is called before super.
     */
    override fun onDestroyView() {
        mListener?.onDismiss()
        super.onDestroyView()
    }
}
