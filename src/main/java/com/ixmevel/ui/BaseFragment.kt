/*
 * A base class for fragments. It inflates a data-binding layout, ties the binding to the view
 * lifecycle and exposes view models scoped to the host activity. The subclass's VM type argument
 * is read by reflection from its generic superclass. Small helpers wrap NavController calls, and
 * an interstitial call goes to PhraseActivity when that is the host.
 */
package com.ixmevel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ixmevel.PhraseActivity
import com.ixmevel.ui.favorite.FavoriteViewModel
import com.ixmevel.ui.phrase.PhraseViewModel
import com.ixmevel.ui.test.TestViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(private val layoutId: Int) : Fragment() {
    /**
     * This is set in onCreateView, and reading it before then throws.
     */
    lateinit var binding: B

    /**
     * The delegates resolve on first access, which needs the fragment to be attached to an
     * activity.
     */
    private val phraseViewModelDelegate = activityViewModels<PhraseViewModel>()
    private val favoriteViewModelDelegate = activityViewModels<FavoriteViewModel>()
    private val testViewModelDelegate = activityViewModels<TestViewModel>()

    val phraseViewModel: PhraseViewModel get() = phraseViewModelDelegate.value
    val favoriteViewModel: FavoriteViewModel get() = favoriteViewModelDelegate.value
    val testViewModel: TestViewModel get() = testViewModelDelegate.value

    /**
     * The view model that the subclass names as its second type argument, scoped to the host
     * activity like the three above (so it is one of them where it names one).
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM
        get() = ViewModelProvider(requireActivity())[
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>]

    /**
     * Each call asks ViewModelProvider again. The index-1 lookup only works when the subclass
     * extends BaseFragment directly with concrete types. For example, X : BaseFragment<XBinding,
     * TestViewModel> resolves to TestViewModel.
     */
    fun viewModel(): VM = viewModel

    fun sharedViewModel(): PhraseViewModel = phraseViewModel

    /**
     * This is null when another activity hosts the fragment.
     */
    private val phraseActivity: PhraseActivity? get() = activity as? PhraseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using viewLifecycleOwner stops LiveData observed by the layout when the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    protected fun NavController.navigateTo(
        destinationId: Int,
        popUpTo: Boolean,
        inclusive: Boolean
    ) {
        // The pop target is the destination itself. So navigating to A with popUpTo and inclusive
        // true removes the existing A entry first and leaves one A on top.
        val options = NavOptions.Builder()
            .also { if (popUpTo) it.setPopUpTo(destinationId, inclusive) }
            .build()
        navigate(destinationId, null, options)
    }

    protected fun navigateIfAtDestination(
        destinationId: Int,
        direction: NavDirections
    ) {
        val controller = findNavController()
        val currentDestinationId = controller.currentDestination?.id
        if (currentDestinationId != null) {
            // Navigation happens only from the expected screen. A repeated call after the
            // destination has changed does nothing.
            if (currentDestinationId == destinationId) {
                controller.navigate(direction)
            }
        }
    }

    protected fun NavController.popBack(
        destinationId: Int,
        inclusive: Boolean = false
    ) {
        // The boolean telling whether anything was popped is discarded.
        popBackStack(destinationId, inclusive)
    }

    protected fun showInterstitial(runnable: Runnable? = null, showAd: Boolean = false) {
        // When the host isn't a PhraseActivity, the runnable runs at once and showAd has no
        // effect.
        phraseActivity?.showInterstitial(runnable, showAd) ?: runnable?.run()
    }

}
