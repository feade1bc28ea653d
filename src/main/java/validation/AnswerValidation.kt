package validation

import com.ixmevel.ui.test.result.Answer

/**
 * An answer of the quiz counts when there is one and its correct answer is one of its options.
 */
fun Answer?.isVerifyAnswer(): Boolean =
    this != null && correctAnswer in listOf(option1, option2, option3, option4)
