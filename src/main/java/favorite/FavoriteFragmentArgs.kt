package favorite

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The favorites screen's navigation arguments: the list (allPhrases or allWords) whose favorites it
 * shows.
 */
class FavoriteFragmentArgs(val category: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteFragmentArgs =
            FavoriteFragmentArgs(requireNotNull(bundle.getString("category")) { "Argument \"category\" is missing" })
    }
}
