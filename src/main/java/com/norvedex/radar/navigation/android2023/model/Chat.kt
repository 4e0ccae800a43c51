/*
 * Holds one chat entry with nullable incoming, sent and hidden incoming text.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class Chat(
    var incomingMessage: String? = null,
    var sendingMessage: String? = null,
    var incomingHiddenMessage: String? = null,
) {
    companion object {
        /**
         * Both checks use full data-class equality, so editing any message makes the list treat
         * the entry as removed and re-inserted instead of updated.
         */
        val comparator = object : DiffUtil.ItemCallback<Chat>() {
            override fun areItemsTheSame(oldItem: Chat, newItem: Chat) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Chat, newItem: Chat) = oldItem == newItem
        }
    }
}
