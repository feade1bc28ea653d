package com.ixmevel.ui.test

/**
 * Removes the stored correct answer matching this question's prompt and category.
 */
suspend fun TestViewModel.deleteCorrectAnswer(test: Test) {
        repository().testDao.deleteCorrectAnswer(test.phrase, test.category)
    }
