package adapters

import com.brarinix.model.KeyboardFeatures

/**
 * The list of the keyboard's features, every one usable; a tap opens the feature (its action).
 */
class KeyboardFeaturesAdapter(onFeatureClick: (KeyboardFeatures) -> Unit) : AIKeyboardHomeAdapter(true, true, onFeatureClick)
