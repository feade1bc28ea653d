/*
 * Holds one quiz question with its options, correct answer and language tags, plus a bindable
 * checked flag.
 */
package com.ixmevel.ui.test.result

import androidx.databinding.BaseObservable

data class Answer(
    val category: String,
    val phrase: String,
    val option1: String,
    val option2: String,
    val option3: String,
    val option4: String,
    val correctAnswer: String,
    val targetPhrase: String,
    val questionLanguageTag: String,
    val optionLanguageTag: String,
): BaseObservable() {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it.
     */
    var checked = false
        set(value) {
            field = value
            // Notifies on every assignment, even when the value is unchanged.
            notifyPropertyChanged(8)
        }
}
