/*
 * Runs the AI keyboard helpers on their own under Robolectric and checks four things. Text
 * generation logs a call marker but never the user's text. A model download cancelled while it
 * waits for the download mutex takes its language out of the in-flight map. The generator lets go
 * of an activity once it is destroyed. A streamed chat reply is joined from its message pieces
 * only. The streaming test answers from an HttpServer bound to localhost:8080, so that port must
 * be free while it runs.
 */
package com.brarinix

import androidx.fragment.app.FragmentActivity
import com.brarinix.ai_core.db.db_helpers.UserDbHelper
import com.brarinix.ai_core.db.model.LLModel
import com.brarinix.ai_core.db.model.Message
import com.brarinix.ai_core.db.model.MessageType
import com.brarinix.ai_core.db.model.User
import com.brarinix.ai_core.db.remote.ApiHelper
import com.brarinix.keyboard.helpers.MlKitTranslator
import com.brarinix.keyboard.helpers.MlKitTranslatorEnsureModelDownload
import com.brarinix.keyboard.helpers.TextGenerator
import com.brarinix.model.KeyboardFeatures
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress

/**
 * The AI keyboard's helpers, started directly (the module is not joined to the program). Its
 * server is ai_server_url, this machine.
 */
@RunWith(RobolectricTestRunner::class)
class AiKeyboardTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun generatingTextLogsNoCopiedText() {
        // Clears earlier output, so the two log checks below see only what this test writes.
        ShadowLog.clear()
        // The database insert and the generate call both run on Dispatchers.IO, off the main
        // thread; runBlocking waits for both before the logs are read.
        runBlocking(Dispatchers.IO) {
            UserDbHelper.getInstance(app).userDao.insert(User(deviceId = "device-1"))
            TextGenerator(app).generateText("my private note", KeyboardFeatures.TRANSLATE, token = "android-1")
        }
        assertTrue(ShadowLog.getLogs().any { "GenerateTextCalledInfo" in it.msg })
        // The typed text must not reach any log message, although the marker above shows that
        // generateText did log.
        assertTrue(ShadowLog.getLogs().none { "my private note" in it.msg })
    }

    @Test
    fun cancelledDownloadLeavesNoLanguageInFlight() {
        val translator = MlKitTranslator(app)
        // Seeds an unfinished deferred for "fr", so the map already holds the language before the
        // download call starts.
        translator.inFlight["fr"] = CompletableDeferred(false)
        runBlocking {
            // Another download holds the mutex while this one is cancelled.
            translator.downloadMutex.lock()
            // Holding the mutex first makes the launched download suspend on lock(). The first
            // yield lets it reach that point, and cancel() then hits it while it waits. The second
            // yield lets the cancellation run before the mutex is freed. Without the held lock,
            // the download could finish before it was cancelled.
            val download = launch { MlKitTranslatorEnsureModelDownload(translator, "fr")(this) }
            yield()
            download.cancel()
            yield()
            translator.downloadMutex.unlock()
            download.join()
        }
        assertFalse(translator.inFlight.containsKey("fr"))
    }

    @Test
    fun destroyedActivityIsNotKept() {
        val generator = TextGenerator(app)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.pause().stop().destroy()
        // currentActivity is private, so it is read by reflection; after pause, stop and destroy
        // it must be null.
        assertNull(ReflectionHelpers.getField<FragmentActivity?>(generator, "currentActivity"))
    }

    @Test
    fun streamedAnswerJoinsOnlyTheChunkTexts() {
        val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/chat") { exchange ->
            exchange.requestBody.readBytes()
            // Three newline-separated JSON objects: "Hel", then "lo", then one with only
            // annotations. Since the last emitted answer must read "Hello", the flow adds the
            // message fields up and the annotations line adds no text.
            val body = "{\"message\":\"Hel\"}\n{\"message\":\"lo\"}\n{\"annotations\":[]}\n".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val answers = runBlocking {
                ApiHelper(app).sendMessage(Message("hi", MessageType.OUTGOING), "device-1", "token-1", "translate", LLModel.getDefault()).toList()
            }
            assertEquals("Hello", answers.last()?.message)
        } finally {
            // stop(0) in finally frees port 8080 at once, even when the assertion fails, so a
            // later test can bind it.
            server.stop(0)
        }
    }
}
