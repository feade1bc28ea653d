/*
 * Supplies the host activity's default ViewModel factory, so ViewModels are built the same way as
 * for the activity.
 */
package com.ixmevel.ui

import androidx.lifecycle.ViewModelProvider

class FavoriteViewModelFactoryProducer(private val fragment: BaseFragment<*, *>) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
