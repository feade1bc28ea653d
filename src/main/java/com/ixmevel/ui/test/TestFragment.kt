/*
 * Shows a quiz built from the shared category list and keeps the built questions in the view model
 * and in questions. Each category list the shared view model emits launches
 * setTestQuestionsAfterLoad on the view lifecycle scope, with callbacks that report the
 * open-question count and copy the result. The language helpers pick prompt and option languages
 * by question index.
 */
package com.ixmevel.ui.test

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ixmevel.R
import com.ixmevel.model.Phrase
import com.ixmevel.ui.BaseFragment

import databinding.PhFragmentTestBinding

import java.util.ArrayList

import kotlinx.coroutines.launch

class TestFragment : BaseFragment<PhFragmentTestBinding, TestViewModel>(R.layout.ph_fragment_test) {

    /**
     * Set only by the onSuccess callback, so reading it before a load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var questions: ArrayList<Test>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel().initTest()

        val testQuestionSize: (Int) -> Unit = { size -> viewModel().testQuestionSize.value = size }
        val onSuccess = Runnable { questions = ArrayList(viewModel().testQuestions.value.orEmpty()) }

        sharedViewModel().questions.observe(viewLifecycleOwner) { categories ->
            viewLifecycleOwner.lifecycleScope.launch {
                setTestQuestionsAfterLoad(categories, testQuestionSize, onSuccess)
            }
        }
    }

    // Consecutive questions swap the direction of translation
    fun getOptionLanguage(i: Int): String {
        return if (i % 2 == 0) viewModel().localeLiveData.value?.language ?: "en" else viewModel().questionLocale().language
    }

    /**
     * For i = 0 the prompt uses the question locale and the options the localeLiveData language,
     * or "en" if that is null; for i = 1 the two swap.
     */
    fun getQuestionLanguage(i: Int): String {
        return if (i % 2 == 0) viewModel().questionLocale().language else viewModel().localeLiveData.value?.language ?: "en"
    }

    /**
     * Returns an empty string when the phrase has no text in the option language.
     */
    fun getPhraseText(phrase: Phrase, i: Int): String {
        return phrase.phraseMap[getOptionLanguage(i)] ?: ""
    }
}
