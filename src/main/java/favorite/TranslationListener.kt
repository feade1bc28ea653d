package favorite

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The favorites screen's navigation arguments: the list (allPhrases or allWords) whose favorites it
 * shows.
 */
class TranslationListener(val category: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationListener =
            TranslationListener(requireNotNull(bundle.getString("category")) { "Argument \"category\" is missing" })
    }
}
