package com.ixmevel.ui

import androidx.lifecycle.ViewModelProvider

class BaseFragmentSpecialFactory6(private val thisActivityViewModels: BaseFragment<*, *>) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory {
    // The activity's default factory; requireActivity throws if the fragment is detached.
    return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
  }
}
