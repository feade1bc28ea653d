/*
 * Room database for categories, phrases and favorites, with one shared instance built lazily by
 * invoke. Callers reach category data through getPhraseDao and the quiz's correct answers through
 * the answer helpers, which all go through testDao.
 */
package com.ixmevel.repo.db

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixmevel.model.Category
import com.ixmevel.model.Favorite
import com.ixmevel.model.Phrase
import com.ixmevel.ui.test.CorrectAnswerDao
import com.ixmevel.ui.test.Test

@Database(entities = [Category::class, Phrase::class, Favorite::class, ], version = 3, exportSchema = false, autoMigrations = [AutoMigration(from = 1, to = 2),
AutoMigration(from = 2, to = 3)], )
@TypeConverters(
    listPhraseConverter::class,
    listFavoriteConverter::class,
    phraseMapConverter::class
)
@WorkerThread
abstract class PhraseDatabase: RoomDatabase() {

    companion object {
         /**
          * Volatile makes the built instance visible to other threads as soon as it is assigned.
          */
         @Volatile
         private var instance: PhraseDatabase? = null

        operator fun invoke(context: Context): PhraseDatabase {
            // The outer check skips locking once the instance is built; the inner check stops a
            // thread that waited on the lock from building a second one.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // The application context keeps the singleton from holding the caller's
                        // activity, and the builder also allows queries on the main thread.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            PhraseDatabase::class.java,
                            "phrase.db"
                        ).allowMainThreadQueries()
                        .build()
                    }
                }
            }
            return instance!!
        }
    }
    abstract fun getPhraseDao(): CategoryDao
    abstract fun getCorrectAnswerDao(): CorrectAnswerDao

    // The quiz's store of correct answers (test_table).
    val testDao: CorrectAnswerDao get() = getCorrectAnswerDao()

    fun saveAnswer(test: Test) = testDao.insertCorrectAnswer(test)

    /**
     * Only the phrase and category of the Test are passed, so deletion is matched on those two
     * fields.
     */
    fun deleteAnswer(test: Test) = testDao.deleteCorrectAnswer(test.phrase, test.category)

    fun getSavedAnswers() = testDao.selectCorrectAnswers()
}
