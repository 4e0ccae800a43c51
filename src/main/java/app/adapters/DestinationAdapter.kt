/*
 * Lists destinations from search as two-line rows, with the name above the display name, and hands
 * a tapped destination to the click listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchItemBinding
import com.norvedex.radar.navigation.android2023.model.DestinationHistory

class DestinationAdapter(
    itemClickListener: BaseListAdapter.ItemClickListener<DestinationHistory>
) : BaseListAdapter<DestinationHistory, DestinationAdapter.DestinationHolder>() {

    private val clickListener = itemClickListener

    /**
     * The click listener is reattached on each bind, so a reused row reports the destination it
     * currently shows.
     */
    override fun onBindItem(holder: DestinationHolder, item: DestinationHistory) {
        holder.bind(item)
        holder.itemView.setOnClickListener {
            onItemClick(
                item,
                it
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationHolder {
        return DestinationHolder(
            SearchItemBinding.inflate(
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
     * A static nested holder: it needs nothing from the adapter, only the binding it was inflated
     * with.
     */
    class DestinationHolder(private val binding: SearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(destination: DestinationHistory) {
            binding.firstText.text = destination.name
            binding.secondText.text = destination.display_name
            // Applies the pending binding changes now rather than on the next frame, so the row is
            // correct before it is measured or drawn.
            binding.executePendingBindings()
        }
    }
}
