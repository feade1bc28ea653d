package country

import androidx.lifecycle.ViewModel

/**
 * Country step of the consent SDK. DEBUG follows ConsentSdk.DEBUG (set by ConsentInitProvider).
 */
class CountryViewModel : ViewModel() {
    companion object {
        @JvmField
        var DEBUG = false
    }
}
