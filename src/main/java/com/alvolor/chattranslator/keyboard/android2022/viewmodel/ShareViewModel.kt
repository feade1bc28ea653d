/*
 * Holds two shared flags, each exposed as read-only LiveData over a private mutable field that
 * starts false and can only be switched to true.
 */
package com.alvolor.chattranslator.keyboard.android2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {
    private val _showHomeNative = MutableLiveData<Boolean>(false)
    val showHomeNative: LiveData<Boolean> = _showHomeNative
    private val _isSubscribed = MutableLiveData(false)
    val isSubscribed: LiveData<Boolean> = _isSubscribed

    fun setHomeNativeVisible() {
        _showHomeNative.value = true
    }

    /**
     * Sets the flag inside viewModelScope and returns the launched Job.
     */
    fun subscribedSuccessfully() = viewModelScope.launch { _isSubscribed.value = true }
}
