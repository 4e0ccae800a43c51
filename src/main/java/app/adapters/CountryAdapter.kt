/*
 * Shows downloadable countries as rows with a name and a map count, and lets the user pick several
 * of them. A tap passes the country to the click listener, and a long press flips an adapter-wide
 * selection mode that shows check boxes on every row. Check-box changes in each holder update the
 * shared selected list, then report through the callback whether that list is now empty so the
 * screen can adjust its UI.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadItemBinding
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.CountryData

class CountryAdapter(
    itemClickListener: BaseListAdapter.ItemClickListener<CountryData>,
    updateUI: (Boolean) -> Unit
) : BaseListAdapter<CountryData, CountryAdapter.CountryHolder>() {

    private val clickListener = itemClickListener

    private var selectionMode = false

    /**
     * Called after each check-box change with true when no country is selected and false
     * otherwise.
     */
    private val selectionCallback = updateUI

    /**
     * Filled only by check-box changes in rows, emptied when selection mode ends. getSelectedItems
     * returns this same list, so callers see and can change the live selection.
     */
    private var selectedItems: MutableList<CountryData> = mutableListOf()

    /**
     * Both listeners are set on every bind, so a recycled row always acts on the country it now
     * shows.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItem(holder: CountryHolder, item: CountryData) {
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
        // Flips the flag; notifyDataSetChanged rebinds every row so all check boxes show or hide
        // together. Leaving selection mode drops the selection.
        selectionMode = !selectionMode
        if (!selectionMode) selectedItems.clear()
        notifyDataSetChanged()
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder {
        return CountryHolder(
            DownloadItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun getSelectedItems(): MutableList<CountryData> {
        return selectedItems
    }

    fun getSelectionCallback(): (Boolean) -> Unit {
        return selectionCallback
    }


    /**
     * Declared inner so bind can read this adapter's selectionMode and its selected list.
     */
    inner class CountryHolder(private val binding: DownloadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(country: CountryData) {
            binding.label.text = country.countryName
            binding.summary.text = "${country.countryMapCount} ${itemView.context.getString(R.string.maps)}"
            binding.cbSelected.visibility = if (selectionMode) View.VISIBLE else View.GONE
            // This listener is attached before isChecked is assigned below, so that assignment
            // fires it too. v.isPressed is false then, so restoring a checked box never adds the
            // country again. Restoring an unchecked box removes nothing, since the country is not
            // in the list, but the callback still reports the current emptiness.
            binding.cbSelected.setOnCheckedChangeListener { v, isChecked ->
                if (v.isPressed && isChecked) {
                    getSelectedItems().add(country)
                } else if (!isChecked) {
                    getSelectedItems().remove(country)
                }
                getSelectionCallback().invoke(getSelectedItems().isEmpty())
            }
            binding.cbSelected.isChecked = getSelectedItems().contains(country)
            binding.executePendingBindings()
        }
    }
}
