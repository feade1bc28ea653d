/*
 * Home screen that lists every HomeItem through HomeAdapter and logs an analytics event on each
 * tap. It then lets MainActivity run showRateAndInters before opening that item's module. It
 * shares ShareViewModel with the activity, whose isSubscribed value hides the premium toolbar
 * item. The premium menu is added only when AdConfig.isPremiumPageEnabled and RemoteConfig's
 * isEnabled are both true. The host must be MainActivity, since onResume casts to it without a
 * check.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.home

import analytics.Analytics
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.github.lanvotor.helper.RemoteConfig
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import com.alvolor.chattranslator.keyboard.android2022.databinding.FragmentHomeBinding
import com.alvolor.chattranslator.keyboard.android2022.viewmodel.ShareViewModel
import app.config.AdConfig
import analytics.AnalyticsContext

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var binding: FragmentHomeBinding

    private val shareViewModel: ShareViewModel by activityViewModels()
    /**
     * Kept so the subscription observer can hide the item later; null until onCreateMenu runs.
     */
    private var premiumMenuItem: MenuItem? = null

    /**
     * The event name is "home_" plus the enum name, e.g. tapping KEYBOARD logs "home_KEYBOARD";
     * the cast yields null when detached but throws if the host is another activity type.
     */
    private fun adapterItemClicked(item: HomeItem) {
        Analytics.getInstance(AnalyticsContext).logEvent(
            "home_" + item.name, null
        )
        (activity as MainActivity?)?.let { mainActivity ->
            mainActivity.showRateAndInters {

                // Dispatch runs inside the lambda given to showRateAndInters, so when it runs is
                // up to that method; names are matched as strings, so an entry without a branch
                // does nothing.
                when (item.name) {

                    "CHAT_TRANSLATOR" -> {
                        mainActivity.openHiddenMessengerModule()
                    }

                    "KEYBOARD" -> {

                        mainActivity.openKeyboardModule()
                    }

                    "SPEECH_TRANSLATION" -> {
                        mainActivity.openSpeechModule()
                    }

                    "TRANSLATE" -> {
                        mainActivity.openTranslateModule()
                    }

                }
            }
        }

    }

    private fun configToolbar() {

        // Bound to the view lifecycle at RESUMED, so the menu shows only while this view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_main, menu)
                premiumMenuItem = menu.findItem(R.id.action_premium)
                // Covers a subscription already known before the menu exists, which the observer
                // below cannot reach.
                if (shareViewModel.isSubscribed.value == true) premiumMenuItem?.isVisible = false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                if (menuItem.itemId == R.id.action_premium) {
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToPremiumFragment(
                            "toolbar"
                        )
                    )
                }
                // Reports every item as unhandled, so the activity and other providers still
                // receive the selection.
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    /**
     * Runs on every resume, so the icon is reset each time this screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setHamburgerIcon(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHomeBinding.bind(view)

        // A new adapter is made per view creation and given entries in declaration order:
        // KEYBOARD, TRANSLATE, SPEECH_TRANSLATION, CHAT_TRANSLATOR.
        HomeAdapter(
            view.context,
            ::adapterItemClicked
        ).apply {
            binding.rvHome.adapter = this
        }.submitList(HomeItem.entries)


        shareViewModel.showHomeNative.observe(viewLifecycleOwner) {

            // only reads the host activity; nothing is shown here
            activity

        }

        // RemoteConfig is read only when the premium page is enabled; if either check fails, no
        // toolbar menu is added.
        if(AdConfig.isPremiumPageEnabled(requireContext())) {
            if (RemoteConfig.get(requireContext()).isEnabled()) {
                configToolbar()
            }
        }

        shareViewModel.isSubscribed.observe(viewLifecycleOwner){isSubscribed->
            if (isSubscribed) {
                // Has no effect before the menu is created; onCreateMenu then hides the item.
                premiumMenuItem?.isVisible = false
            }
        }
    }

}
