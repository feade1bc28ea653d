/*
 * Fragment, view and LiveData helpers: navigation that runs only when the fragment is added and
 * sits at an expected destination, 800 ms fade and rotation animations, and an observer that fires
 * once.
 */
package com.rallelix.helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

// Returns null while the fragment is not added.
fun Fragment.findNavControllerOrNull(): NavController? =
    if (this.isAdded)
        this.findNavController()
    else null


fun Fragment.runSafelyAtDestination(destinationId: Int, runSafely: () -> Unit) {
    findNavControllerOrNull()?.apply {
        if (currentDestination?.id == destinationId)
            runSafely()
    }
}

fun View.fadeIn() {
    // Alpha is reset first so the fade always starts from invisible, even on a view that is
    // already shown.
    alpha = 0f

    this.animate()
        .alpha(1f)
        .setDuration(800)
}

fun View.rotateView(rotation: Float) {
    this.animate()
        .rotation(rotation)
        .setDuration(800)
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object: Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removes the wrapper, not the given observer, right after the first value is
            // delivered.
            removeObserver(this)
        }
    })
}
