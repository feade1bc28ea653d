package com.brarinix.ai_core.db.db_helpers

import android.content.Context
import com.brarinix.ai_core.db.MessageDatabase
import com.brarinix.ai_core.db.model.Message
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.ai_core.db.model.MessageType
import com.brarinix.ai_core.db.remote.ApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The AI chat: messages go to the server through ApiHelper and both sides are kept in the
 * message history. One instance per process.
 */
class ChatRepository private constructor(context: Context) {

    private val apiHelper = ApiHelper.getOrCreate(context)
    private val messageDao = MessageDatabase.getInstance(context).messageDao()
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private var instance: ChatRepository? = null

        @Synchronized
        fun getInstance(context: Context): ChatRepository {
            if (instance == null) {
                instance = ChatRepository(context.applicationContext)
            }
            return instance!!
        }
    }

    /**
     * Stops a running request and empties the history.
     */
    fun clearHistory() {
        apiHelper.cancelCall()
        ioScope.launch { messageDao.deleteAll() }
    }

    /**
     * The remaining credits of the device; 0 when the server cannot tell.
     */
    fun fetchCredits(deviceId: String, onResult: (Int) -> Unit) {
        apiHelper.fetchRemainingCredits(deviceId) { credits -> onResult(credits ?: 0) }
    }

    /**
     * Sends the message to the assistant endUrl and stores it; the answer is stored once it has
     * fully arrived (the item with stream false).
     */
    suspend fun sendMessage(
        message: Message,
        deviceId: String,
        endUrl: String,
        token: String?
    ): Flow<MessageRequestResponse?> {
        ioScope.launch { messageDao.insert(message) }
        return apiHelper.sendMessage(message, deviceId, token, endUrl, message.llmModel).onEach { response ->
            val text = response?.message
            if (response?.stream == false && text != null) {
                messageDao.insert(Message(text, MessageType.INCOMING, threadId = response.threadId))
            }
        }
    }
}
