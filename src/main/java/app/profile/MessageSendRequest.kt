/*
 * Sends one message through ChatApi, serialising the Message to JSON and passing the other fields
 * unchanged. It is itself a suspend lambda, so ApiClient.refreshSession can run it, as
 * MessageSendTask does.
 */
package app.profile

import app.api.ApiClient
import app.api.ChatApi
import app.util.GsonParser
import com.jalriren.chat.dating.massenger.model.entity.Message

/**
 * The secondary constructor drops null entries from items before copying them, and fixes the
 * variant at 0.
 */
class MessageSendRequest(
    private val enabled: Boolean,
    private val items: ArrayList<Any>,
    private val position: Int,
    private val message: Message,
    private val text: String,
    private val variant: Int
) : suspend () -> Any? {
    /** SendMessageCoroutine2's form (no variant): the direct-message send, variant 0. */
    constructor(enabled: Boolean, items: java.util.ArrayList<Any?>, position: Int, message: Message, text: String) :
        this(enabled, ArrayList<Any>(items.filterNotNull()), position, message, text, 0)

    override suspend fun invoke(): Any? {
        val api = ApiClient.createService(ChatApi::class.java)
        val j = GsonParser().toJson(message)
        // Variant 0 sends directly and 1 sends to a group; every other value, including negatives,
        // falls through to sendReply.
        return when (variant) {
            0 -> api.sendMessage(enabled, items, position, j, text)
            1 -> api.sendGroupMessage(enabled, items, position, j, text)
            else -> api.sendReply(enabled, items, position, j, text)
        }
    }
}
