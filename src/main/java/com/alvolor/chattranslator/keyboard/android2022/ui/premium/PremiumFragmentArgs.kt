/*
 * Holds PremiumFragment's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "prineRelTag" and "listener". The listener is written as
 * Parcelable or Serializable depending on which one PremiumDismissListener extends. Reading
 * requires a non-null prineRelTag and throws IllegalArgumentException otherwise. A missing
 * listener key reads back as null.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * prineRelTag is required; listener is optional and defaults to null.
 */
data class PremiumFragmentArgs(
    val prineRelTag: String,
    val listener: PremiumDismissListener? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prineRelTag", this.prineRelTag)
        // PremiumDismissListener extends Serializable and not Parcelable, so this check is false
        // and the next branch writes the listener. A null listener still stores the key, with a
        // null value.
        if (Parcelable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
            result.putParcelable("listener", this.listener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
            result.putSerializable("listener", this.listener as Serializable?)
        }

        return result
    }

    /**
     * Mirrors toBundle, using the same keys and the same type checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["prineRelTag"] = this.prineRelTag
        if (Parcelable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
            result["listener"] = this.listener as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
            result["listener"] = this.listener as Serializable?
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumFragmentArgs {
            // The bundle's class loader is set so that the serialized listener class can be
            // resolved when it is read back.
            bundle.classLoader = PremiumFragmentArgs::class.java.classLoader
            val prineRelTag: String?
            if (bundle.containsKey("prineRelTag")) {
                prineRelTag = bundle.getString("prineRelTag")
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (prineRelTag == null) {
                    throw IllegalArgumentException("Argument \"prineRelTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prineRelTag\" is missing and does not have an android:defaultValue")
            }

            var listener: PremiumDismissListener?
            if (bundle.containsKey("listener")) {
                // This guard throws only if PremiumDismissListener extends neither interface; as
                // declared, it extends Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PremiumDismissListener::class.java) && !Serializable::class.java.isAssignableFrom(
                        PremiumDismissListener::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PremiumDismissListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null yields a null listener. A stored value of another type fails at
                // this cast with ClassCastException.
                listener = bundle.get("listener") as PremiumDismissListener?
            } else {
                listener = null
            }

            return PremiumFragmentArgs(prineRelTag, listener)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PremiumFragmentArgs {
            val prineRelTag: String?
            if (savedStateHandle.contains("prineRelTag")) {
                prineRelTag = savedStateHandle.get<String>("prineRelTag") as String?
                if (prineRelTag == null) {
                    throw IllegalArgumentException("Argument \"prineRelTag\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prineRelTag\" is missing and does not have an android:defaultValue")
            }

            var listener: PremiumDismissListener?
            if (savedStateHandle.contains("listener")) {
                if (!Parcelable::class.java.isAssignableFrom(PremiumDismissListener::class.java) && !Serializable::class.java.isAssignableFrom(
                        PremiumDismissListener::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PremiumDismissListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                listener = savedStateHandle.get<Any>("listener") as PremiumDismissListener?
            } else {
                listener = null
            }

            return PremiumFragmentArgs(prineRelTag, listener)
        }
    }
}
