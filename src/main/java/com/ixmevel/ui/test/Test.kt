/*
 * Room row for one multiple-choice question: prompt, four option texts, correct answer, target
 * phrase and the language tags of prompt and options.
 */
package com.ixmevel.ui.test

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "test_table")
data class Test(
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
    @PrimaryKey(autoGenerate = true) val roomId: Int = 0,
)
