/*
 * Builds one question per phrase of the selected category, drops those already answered correctly,
 * and gives up to twelve of the rest, shuffled, to the view model. Each question's options are its
 * own phrase plus up to three other shuffled phrases from the category. The stored correct answers
 * are read once through the DAO. If no question remains, the fragment pops itself off the back
 * stack and shows no quiz.
 */
package com.ixmevel.ui.test

import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController

import com.ixmevel.model.Category

import java.util.Collections

import kotlinx.coroutines.flow.first

import logging.AppLogger as Logger

suspend fun TestFragment.setTestQuestionsAfterLoad(categories: List<Category>, testQuestionSize: (Int) -> Unit, onSuccess: java.lang.Runnable) {
        val localTestQuestions = mutableListOf<Test>()
        // Returns without building anything when no category name matches the selection.
        val selectedCategory =
            categories.firstOrNull { it.category == (viewModel().selectedCategory.value ?: "") } ?: return
        selectedCategory.phrases.forEachIndexed { i, phrase ->
            val options = selectedCategory.phrases.minus(phrase).toMutableList()
            Collections.shuffle(options)

            // A category of fewer than four phrases leaves the missing options empty.
            val fourOptions = options.take(3).toMutableList()
            fourOptions.add(phrase)
            Collections.shuffle(fourOptions)

            localTestQuestions.add(
                Test(
                    category = selectedCategory.category,
                    phrase = phrase.phraseMap[getQuestionLanguage(i)] ?: "",
                    option1 = getPhraseText(fourOptions[0], i),
                    option2 = fourOptions.getOrNull(1)?.let { getPhraseText(it, i) } ?: "",
                    option3 = fourOptions.getOrNull(2)?.let { getPhraseText(it, i) } ?: "",
                    option4 = fourOptions.getOrNull(3)?.let { getPhraseText(it, i) } ?: "",
                    correctAnswer = getPhraseText(phrase, i),
                    targetPhrase = phrase.phraseMap[viewModel().questionLocale().language] ?: "",
                    questionLanguageTag = getQuestionLanguage(i),
                    optionLanguageTag = getOptionLanguage(i)
                )
            )
        }
        // first() suspends until the LiveData emits, so filtering waits for the stored answers.
        val correctAnswers = viewModel().repository().testDao.selectCorrectAnswers().asFlow().first()

        // A question counts as done when a saved answer has the same category and prompt text.
        val openQuestions = localTestQuestions.filter { test ->
            correctAnswers.none { it.category == test.category && it.phrase == test.phrase }
        }

        Logger.log("TEST QUESTIONS SIZE : " + openQuestions.size, "TEST_TestFragment")

        // Since the tests might has been already done and the questions set already is empty
        if (openQuestions.isEmpty()) {
            findNavController().popBackStack()
            return
        }

        // Reports the count before the cap of twelve, so 20 open questions report 20 but show 12.
        testQuestionSize.invoke(openQuestions.size)
        openQuestions.toMutableList().also { Collections.shuffle(it) }
            .take(12).also {
                viewModel().testQuestions.value = it
                onSuccess.run()
            }
}
