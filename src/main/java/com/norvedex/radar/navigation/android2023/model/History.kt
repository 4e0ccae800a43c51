/*
 * Holds one saved conversation: its id, the displayed chat entries, a timestamp set at creation,
 * and the prompt messages from the OpenAI client library.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.aallam.openai.api.chat.ChatMessage

@Keep
data class History(
    val chatId: String,
    var chat: List<Chat> = ArrayList(),
    var date: Long = System.currentTimeMillis(),
    var prompts: List<ChatMessage> = ArrayList(),
) {
    companion object {
        val comparator = object : DiffUtil.ItemCallback<History>() {
            // The hash covers every field, so a changed chat list or date counts as a different
            // item rather than an updated one.
            override fun areItemsTheSame(oldItem: History, newItem: History) = oldItem.hashCode() == newItem.hashCode()
            override fun areContentsTheSame(oldItem: History, newItem: History) = oldItem == newItem
        }
    }
}
