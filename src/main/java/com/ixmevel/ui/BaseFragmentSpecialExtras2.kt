package com.ixmevel.ui

import androidx.lifecycle.viewmodel.CreationExtras

class BaseFragmentSpecialExtras2(private val thisActivityViewModels: BaseFragment<*, *>) : Function0<CreationExtras> {
  private val extrasProducer: Function0<CreationExtras>? = null

  override operator fun invoke(): CreationExtras {
    // extrasProducer is always null, so the activity's default extras are always returned.
    return extrasProducer?.invoke() ?:
      thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
  }
}
