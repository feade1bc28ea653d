/*
 * Returns the host activity's default creation extras whenever extrasProducer is null, as it is
 * here; requireActivity throws if detached.
 */
package com.ixmevel.ui

import androidx.lifecycle.viewmodel.CreationExtras

class PhraseViewModelExtrasProducer(private val fragment: BaseFragment<*, *>) : Function0<CreationExtras> {
  private val extrasProducer: Function0<CreationExtras>? = null

  override operator fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
  }
}
