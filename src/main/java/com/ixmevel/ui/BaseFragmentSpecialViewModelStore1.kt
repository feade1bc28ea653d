package com.ixmevel.ui

import androidx.lifecycle.ViewModelStore

class BaseFragmentSpecialViewModelStore1(private val thisActivityViewModels: BaseFragment<*, *>) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore {
    // Activity scope: fragments of one activity share these ViewModels; throws when detached.
    return thisActivityViewModels.requireActivity().viewModelStore
  }
}
