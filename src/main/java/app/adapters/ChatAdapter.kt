/*
 * Lists chat exchanges: each row shows the sent question in a card and the incoming answer, either
 * in full or cut at a highlighted read-more label. ListAdapter diffs submitted lists with
 * Chat.comparator, and the attached layout manager stacks from the end so the newest rows sit at
 * the bottom. Tapping an answer passes that row's Chat to the click listener.
 */
package app.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.ExpertChatHelper
import app.binding.ChatQuestionBaseBinding
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.Chat

class ChatAdapter(private val itemClickListener: BaseListAdapter.ItemClickListener<in Chat>) :
    ListAdapter<Chat, ChatAdapter.ChatViewHolder>(Chat.comparator) {

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on each bind so a recycled holder reports the chat it now
        // shows, not an earlier one.
        holder.binding.txtAnswer.setOnClickListener { itemClickListener.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding = ChatQuestionBaseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChatViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // If the layout manager is not a LinearLayoutManager the cast gives null and stacking from
        // the end is skipped.
        val llm = recyclerView.layoutManager as? LinearLayoutManager
        llm?.stackFromEnd = true
    }

    class ChatViewHolder(val binding: ChatQuestionBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Cuts the text at the "read more" label and highlights the label
        private fun appendReadMore(text: String): SpannableString {
            val readMoreText = itemView.context.getString(R.string.read_more)
            // The text must already contain the label; everything from it onward is replaced by a
            // space plus the label. Example: "abc read more xyz" gives index 4 and the result "abc
            // read more", with spans from 4 to 14.
            val index = text.indexOf(readMoreText)
            val modifiedText = "${text.substring(0, index)} $readMoreText"
            return SpannableString(modifiedText).apply {
                val readMoreForegroundSpan = ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.blue_settings)
                )
                val readMoreUnderlineSpan = UnderlineSpan()
                // Both spans start at index and end at the end of modifiedText, so they cover
                // the space and the label.
                setSpan(
                    readMoreForegroundSpan, index, length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    readMoreUnderlineSpan, index, length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        fun bind(chat: Chat) {
            // Cleared first so a recycled row shows no old answer when incomingMessage or
            // incomingHiddenMessage is null.
            binding.txtAnswer.text = null
            chat.incomingMessage?.let {
                val context = itemView.context
                // An answer within the limit is shown in full; otherwise the hidden message is
                // shown cut at the read-more label.
                if (with(ExpertChatHelper) { it.isWithinAnswerLimit(context) }) {
                    binding.txtAnswer.text = it
                } else {
                    binding.txtAnswer.text =
                        chat.incomingHiddenMessage?.run(::appendReadMore)
                }

            }
            // With no incoming message the answer stays empty; the question card follows
            // sendingMessage.
            binding.cardQuestion.visibility =
                if (chat.sendingMessage == null) View.GONE else View.VISIBLE
            binding.txtQuestion.text = chat.sendingMessage
            binding.executePendingBindings()
        }
    }


}
