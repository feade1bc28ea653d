/*
 * Shows subscribed users the start and renewal dates of the "premium" entitlement, plus a link to
 * manage the subscription. onViewCreated binds the layout, fills the benefits list, and then asks
 * RevenueCat for customer info asynchronously. If the entitlement is active, the callback stores
 * the management URL and writes both dates. If it is not active, the info block is hidden, and if
 * the request fails, a toast is shown. The link handler reads the stored URL when tapped, so a tap
 * does nothing before an active result arrives.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.FragmentSubscribedBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SubscribedFragment : Fragment(R.layout.fragment_subscribed) {

    private lateinit var binding: FragmentSubscribedBinding
    /**
     * Set only by the customer-info callback when the entitlement is active. While it is null,
     * taps on the management link are ignored.
     */
    private var managementURL: Uri? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscribedBinding.bind(view)
        // Underlines the management text so it reads as a link.
        binding.textManagement.paint.isUnderlineText = true
        binding.rvText.adapter = PremiumTextAdapter()

        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            // Formats day, month and four-digit year separated by dots. Locale.ROOT keeps the
            // output the same whatever the device locale.
            private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
            override fun onError(error: PurchasesError) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.not_responding_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                // A missing "premium" entitlement counts as inactive, the same as isActive being
                // false.
                val isActive = customerInfo.entitlements["premium"]?.isActive ?: false
                if (isActive) {
                    var entitlement: EntitlementInfo?
                    managementURL = customerInfo.managementURL
                    entitlement = customerInfo.entitlements["premium"]
                    // latestPurchaseDate is shown as the start date. If it is null, the text view
                    // keeps its layout text.
                    entitlement?.latestPurchaseDate?.let {
                        binding.textSubsStartDate.text = dateFormat.format(it)
                    }
                    entitlement = customerInfo.entitlements["premium"]
                    // expirationDate is shown as the renewal date. If it is null, that field is
                    // left unchanged.
                    entitlement?.expirationDate?.let {
                        binding.textSubsRenewalDate.text = dateFormat.format(it)
                    }
                } else {
                    // INVISIBLE hides the dates but keeps the space they occupy in the layout.
                    binding.layoutInfo.visibility = View.INVISIBLE
                }
            }
        })

        // Opens the management URL in a viewer chosen by the system.
        binding.textManagement.setOnClickListener {
            managementURL?.let {
                val intent = Intent(Intent.ACTION_VIEW, it)
                requireActivity().startActivity(intent)
            }
        }


    }
}
