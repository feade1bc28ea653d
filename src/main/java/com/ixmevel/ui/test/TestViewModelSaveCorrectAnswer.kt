package com.ixmevel.ui.test

/**
 * Inserts the question via testDao, marking it correctly answered.
 */
suspend fun TestViewModel.saveCorrectAnswer(test: Test) {
        repository().testDao.insertCorrectAnswer(test)
    }
