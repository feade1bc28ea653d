package strings

import com.brarinix.R

/**
 * The string resources of the AI keyboard's error titles.
 */
object StringIds {
    const val errorTitle = R.string.ai_error_title
    const val genericError = R.string.ai_generic_error
}
