/*
 * Runs the phrasebook's phrase sync and its quiz setup on their own. The sync test seeds the
 * phrase database with two categories, serves the same data from a local HttpServer on port 8080,
 * and expects no extra phrases afterwards. The quiz test expects one question per phrase for a
 * two-phrase category. Work that posts back to the main thread is moved on by idleUntil, which
 * runs the main looper in a loop.
 */
package com.ixmevel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixmevel.model.Category
import com.ixmevel.model.Phrase
import com.ixmevel.repo.ApiHelper
import com.ixmevel.repo.CountryData
import com.ixmevel.repo.PhraseStore
import com.ixmevel.repo.db.PhraseHelper
import com.ixmevel.ui.test.TestFragment
import com.ixmevel.ui.test.setTestQuestionsAfterLoad
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * The phrasebook's sync and quiz, started directly (the module is not joined to the program). Its
 * phrase server is ph_api_base_url, this machine.
 */
@RunWith(RobolectricTestRunner::class)
class PhrasebookTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a map from each country's lng code to word plus that code; for "hello" and lng "de"
     * the entry is "de" to "hello-de".
     */
    private fun translations(word: String) = HashMap(CountryData.countrys.associate { it.lng to "$word-${it.lng}" })

    /** Runs the main looper, letting background threads post back, until [done] or five seconds pass. */
    private fun idleUntil(done: () -> Boolean) {
        // Loops on idling the main looper and sleeping 10 ms until done() is true or 5000 ms pass.
        // A timeout does not throw; the caller's assertions catch it.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun syncAddsNothingAlreadyStored() {
        val helper = PhraseHelper.getHelper(app)
        helper.dao.insert(
            Category("Greetings", translations("greetings"), arrayListOf(Phrase("Hello", translations("hello"), isFav = true)), "allPhrases"),
            Category("Food", translations("food"), arrayListOf(Phrase("Water", translations("water"))), "allPhrases")
        )
        val phrases = Gson().toJson(listOf(
            mapOf("category" to "Greetings", "categoryMap" to translations("greetings"),
                "phrases" to listOf(mapOf("phrase" to "Hello", "phraseMap" to translations("hello")))),
            mapOf("category" to "Food", "categoryMap" to translations("food"),
                "phrases" to listOf(mapOf("phrase" to "Water", "phraseMap" to translations("water"))))
        ))
        val served = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path == "/allPhrases") phrases else "[]").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            served.incrementAndGet()
        }
        server.start()
        // The sync runs in its own IO scope, not in runBlocking, because its replies have to pass
        // through the main looper, which the test thread pumps in idleUntil.
        val sync = CoroutineScope(Dispatchers.IO).launch { ApiHelper(app).checkPhrases(PhraseStore.getInstance(app), helper) }
        try {
            // The sync is expected to make two requests; waiting for both means both replies have
            // been served.
            idleUntil { served.get() == 2 }
            // Both replies are written on the IO dispatcher once they have reached the main thread.
            val settled = System.currentTimeMillis() + 1000
            // Pumps the main looper for one more second with no condition, giving the database
            // writes time to finish.
            idleUntil { System.currentTimeMillis() > settled }
        } finally {
            // The sync job is cancelled and the server stopped even when waiting fails, so port
            // 8080 is free for later tests.
            sync.cancel()
            server.stop(0)
        }
        val stored = helper.getCategories("allPhrases")
        // Each category must still hold one phrase, in insertion order, so the served copies added
        // no duplicates.
        assertEquals(listOf("Greetings" to 1, "Food" to 1), stored.map { it.category to it.phrases.size })
    }

    @Test
    fun quizOfASmallCategoryHasAQuestionPerPhrase() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TestFragment()
        // commitNow attaches the fragment at once, so its view model and lifecycleScope can be
        // used on the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        fragment.testViewModel.setCategory("Travel")
        val travel = Category("Travel", translations("travel"),
            listOf(Phrase("Ticket", translations("ticket")), Phrase("Station", translations("station"))), "allPhrases")
        // Runs in the fragment's lifecycleScope, so pumping the main looper moves it forward.
        // runBlocking await() then throws again any exception from the load.
        val load = fragment.lifecycleScope.async { fragment.setTestQuestionsAfterLoad(listOf(travel), {}, Runnable {}) }
        idleUntil { load.isCompleted }
        runBlocking { load.await() }
        // Two phrases in the category give two questions.
        assertEquals(2, fragment.testViewModel.testQuestions.value?.size)
    }
}
