/*
 * Shows past destinations as rows whose icon tells dropped pins apart from searched places, and
 * hands a tapped entry to the click listener. As a ListAdapter, it diffs each submitted list with
 * DestinationHistory.comparator, so only the rows that changed are rebound.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PrevSearchItemBinding
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.DestinationHistory

class DestinationHistoryAdapter(
    itemClickListener: BaseListAdapter.ItemClickListener<DestinationHistory>
) : ListAdapter<DestinationHistory, DestinationHistoryAdapter.DestinationHistoryHolder>(DestinationHistory.comparator) {

    private val clickListener = itemClickListener

    override fun onBindViewHolder(holder: DestinationHistoryHolder, position: Int) {
        val item = getItem(position)
        // getItem reads the list last passed to submitList. The !! throws a NullPointerException
        // if that entry is null.
        holder.bind(item!!)
        holder.itemView.setOnClickListener {
            onItemClick(
                item,
                it
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationHistoryHolder {
        return DestinationHistoryHolder(
            PrevSearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private fun onItemClick(item: DestinationHistory, v: View) {
        clickListener.onItemClick(item)
    }


    /**
     * Holds no state besides its binding, so any row can be rebound to any entry.
     */
    class DestinationHistoryHolder(private val binding: PrevSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(destination: DestinationHistory) {
            // After the layout variable is set, place_id goes through toInt before the -1 test.
            // For example, an id of 42 gives the route-time icon.
            binding.setHistory(destination)
            // A place id of -1 marks a dropped pin rather than a searched place
            binding.imageView.setImageResource(
                if (destination.place_id.toInt() == -1) R.drawable.ic_pin_s else R.drawable.ic_route_time
            )
            binding.executePendingBindings()
        }
    }
}
