package com.lantavel.configure.view

import android.content.Context
import android.inputmethodservice.Keyboard
import androidx.annotation.XmlRes

/**
 * The keys of one keyboard, read from a Keyboard xml resource (rows and keys with their codes).
 * setShifted marks the shift key as on and makes the view draw letter labels in upper case.
 */
class KeyboardLayout(context: Context, @XmlRes xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId)
