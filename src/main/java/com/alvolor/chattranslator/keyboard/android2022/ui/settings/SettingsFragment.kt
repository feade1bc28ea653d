/*
 * Settings screen: it binds the settings layout, mirrors and toggles the static notification
 * switch, and shows the ad settings row only when remote config enables ads and the connectivity
 * check reports a connection. It also opens the library licences list and sends the subscription
 * row either through the membership dialog or straight to a navigation action. An activity-scoped
 * view model hides the ad row once the user is subscribed.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.settings

import ads.AdSettingsHelper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.staticnotif.StaticNotification
import com.mikepenz.aboutlibraries.LibsBuilder
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.databinding.FragmentSettingsBinding
import com.alvolor.chattranslator.keyboard.android2022.ui.premium.MemberShipDialog
import com.alvolor.chattranslator.keyboard.android2022.viewmodel.ShareViewModel
import app.config.AdConfig

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Scoped to the host activity, so every fragment of that activity sees the same subscription
     * state.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()

    // Opens the premium page once the membership dialog reports success.
    private class MemberShipCallback(private val fragment: SettingsFragment) :
        MemberShipDialog.MembershipResultListener {

        // A false result does nothing and leaves the user on this screen; "settings" is passed as
        // the prineRelTag argument of the premium destination.
        override fun onResult(success: Boolean) {
            if (success) {
                val action = SettingsFragmentDirections.toPremiumFragment("settings")
                fragment.findNavController().navigate(action)
            }
        }
    }

    /**
     * Runs on every return to this screen, so the icon is set again after navigating back; the
     * cast requires the host to be MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setHamburgerIcon(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSettingsBinding.bind(view)

        // When the fragment has no activity, no rows are wired up, but the subscription observer
        // below is still registered.
        activity?.let { activity ->
            binding.switchNotif.isChecked = StaticNotification.isNotifEnabled(activity)

            binding.switchNotif.setOnCheckedChangeListener { _, isChecked ->
                StaticNotification.changeNotifStatus(activity, isChecked)
            }

            val remoteConfig = RemoteConfig.getInstance(activity)

            if (!remoteConfig.isAdsEnabled()) {
                binding.layoutAdSettings.visibility = View.GONE
            } else {
                // The callback sets the visibility, so until it runs the row keeps its visibility
                // from the layout.
                AdSettingsHelper.checkConnectivity(activity) { haveConnectivity ->

                    binding.layoutAdSettings.visibility =
                        if (haveConnectivity) View.VISIBLE else View.GONE
                }

                binding.layoutAdSettings.setOnClickListener {
                    AdSettingsHelper.showSettings(this@SettingsFragment.activity as MainActivity, true)
                }
            }

            binding.layoutLicences.setOnClickListener {
                LibsBuilder().start(activity)
            }

            if (!AdConfig.isPremiumPageEnabled(activity)) binding.layoutSubsManagement.visibility = View.GONE

            binding.layoutSubsManagement.setOnClickListener {
                // Remote config is read again at click time, so the branch follows the flag's
                // value at the moment of the tap.
                if (RemoteConfig.getInstance(activity).isAdsEnabled()) MemberShipDialog.show(activity, MemberShipCallback(this)) else {
                    val action = SettingsFragmentDirections.actionOnly()
                    findNavController().navigate(action)
                }
            }
        }

        // Bound to the view lifecycle so updates stop with the view; a false value leaves the row
        // as the earlier checks left it.
        shareViewModel.isSubscribed.observe(viewLifecycleOwner) {
            if (it) binding.layoutAdSettings.visibility = View.GONE
        }
    }
}
