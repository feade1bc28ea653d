/*
 * Supplies the host activity's ViewModelStore, so fragments of that activity share the same
 * ViewModels.
 */
package com.ixmevel.ui

import androidx.lifecycle.ViewModelStore

class TestViewModelStoreProducer(private val fragment: BaseFragment<*, *>) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
