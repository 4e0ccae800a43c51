/*
 * Shows downloaded maps as rows with an address and a size, and lets the user pick several of
 * them. A tap forwards the map to the click listener, and a long press toggles selection mode,
 * which shows a check box on every row. Each check-box change updates the shared selected list,
 * then reports through the callback whether that list is empty.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadItemBinding
import com.norvedex.radar.navigation.android2023.model.Maps

class MapsAdapter(
    itemClickListener: BaseListAdapter.ItemClickListener<Maps>,
    updateUI: (Boolean) -> Unit
) : BaseListAdapter<Maps, MapsAdapter.MapsHolder>() {

    private val clickListener = itemClickListener

    private var selectionMode = false

    private val selectionCallback = updateUI

    /**
     * Shared by all rows and returned live by getSelectedItems. It is filled only by pressed check
     * boxes and cleared when selection mode ends.
     */
    private var selectedItems: MutableList<Maps> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItem(holder: MapsHolder, item: Maps) {
        holder.bind(item)
        holder.itemView.setOnClickListener {
            clickListener.onItemClick(item)
        }
        holder.itemView.setOnLongClickListener {
            onLongClick(it)
        }
    }

    // Long press toggles the check boxes used for multi-selection
    private fun onLongClick(view: View): Boolean {
        // Rebinds all rows through notifyDataSetChanged so every check box appears or disappears
        // at once. Leaving selection mode drops the selection.
        selectionMode = !selectionMode
        if (!selectionMode) selectedItems.clear()
        notifyDataSetChanged()
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapsHolder {
        return MapsHolder(
            DownloadItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun getSelectedItems(): MutableList<Maps> {
        return selectedItems
    }

    fun getSelectionCallback(): (Boolean) -> Unit {
        return selectionCallback
    }


    inner class MapsHolder(private val binding: DownloadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(map: Maps) {
            binding.label.text = map.address
            // A size of 250, for example, gives the summary "250 mb". The value is shown as
            // stored, with no unit conversion.
            binding.summary.text = "${map.size} mb"
            binding.cbSelected.visibility = if (selectionMode) View.VISIBLE else View.GONE
            // This listener is attached before isChecked is assigned below, so that assignment
            // fires it. isPressed is false then, so restoring a checked box never adds the map
            // twice. remove and contains rely on the equality of Maps.
            binding.cbSelected.setOnCheckedChangeListener { v, isChecked ->
                if (v.isPressed && isChecked) {
                    getSelectedItems().add(map)
                } else if (!isChecked) {
                    getSelectedItems().remove(map)
                }
                getSelectionCallback().invoke(getSelectedItems().isEmpty())
            }
            binding.cbSelected.isChecked = getSelectedItems().contains(map)
            binding.executePendingBindings()
        }
    }
}
