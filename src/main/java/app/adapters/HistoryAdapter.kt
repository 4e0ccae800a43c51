/*
 * Lists saved History entries, each row showing the last sent message of its chat and its
 * formatted date. ListAdapter diffs lists with History.comparator, and row taps and delete-button
 * taps go to separate HistoryClickListener callbacks with the bound entry.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBinding
import com.norvedex.radar.navigation.android2023.model.History
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryAdapter(private val clickListener: HistoryClickListener) :
    ListAdapter<History, HistoryAdapter.HistoryViewHolder>(History.comparator) {

    interface HistoryClickListener {
        fun onItemClick(history: History)
        fun onDeleteClick(history: History)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding =
            HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val historyItem = getItem(position)
        holder.bind(historyItem)

        // Both listeners are set on every bind so recycled rows report the entry they now show.
        holder.binding.deleteButton.setOnClickListener {
            clickListener.onDeleteClick(historyItem)
        }
        holder.itemView.setOnClickListener {
            clickListener.onItemClick(historyItem)
        }
    }

    class HistoryViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(history: History) {
            // last() throws on an empty chat list, so each History must hold at least one chat.
            binding.historyText.text = history.chat.last().sendingMessage
            // Day, short month name, year, a bullet, then 12-hour time with AM/PM; Locale.US keeps
            // month names and AM/PM in English.
            val sdf = SimpleDateFormat("dd MMM, yyyy \u2022 hh:mm a", Locale.US)
            binding.dateText.text = sdf.format(history.date)
            binding.executePendingBindings()
        }
    }
}
