/*
 * Holds a replaceable list of items and binds each row through the subclass hook onBindItem.
 * setItems swaps the whole list and redraws every row, and getItemCount follows the list size.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = mutableListOf<T>()

    /**
     * Returns null only when the list is empty; a position past the end of a non-empty list still
     * throws.
     */
    protected fun getItem(position: Int): T? = if (items.isEmpty()) {
        null
    } else {
        items[position]
    }

    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        if (item != null) onBindItem(holder, item)
    }

    protected abstract fun onBindItem(holder: VH, item: T)

    override fun getItemCount(): Int = items.size

    interface ItemClickListener<in T> {
        fun onItemClick(item: T)
    }
}
