/*
 * Shows purchase packages as rows of price and period label, with one row marked as selected.
 * setPackages replaces the list and reads the price of the first weekly package. A tap stores the
 * row index and rebinds every row so the selection mark moves, and getSelectedPackage returns the
 * package at the stored index.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionItemBinding
import com.norvedex.radar.navigation.android2023.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

class PackageAdapter : RecyclerView.Adapter<PackageAdapter.PackageHolder>() {

    private var packages: List<Package> = listOf()
    /**
     * Starts at 0, so the first package counts as selected until a tap. getSelectedPackage needs
     * packages to contain this index.
     */
    private var selectedPosition = 0
    /**
     * Holds the price in micros of the first WEEKLY package in the list, or null when there is
     * none.
     */
    private var weeklyPriceMicros: Long? = null

    /**
     * Tapping the third row, for example, stores 2. The full rebind then sets isSelected only on
     * the holder at position 2.
     */
    private fun onPackageClick(holder: PackageHolder, view: View) {
        selectedPosition = holder.absoluteAdapterPosition
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PackageHolder, position: Int) {
        holder.bind(packages[position], selectedPosition)
        holder.itemView.setOnClickListener {
            onPackageClick(holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageHolder {
        val binding = SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageHolder(binding)
    }
    
    fun setPackages(list: List<Package>) {
        packages = list
        weeklyPriceMicros = packages.firstOrNull { 
            it.packageType == PackageType.WEEKLY 
        }?.product?.price?.amountMicros

        notifyDataSetChanged()
    }

    override fun getItemCount() = packages.size

    fun getSelectedPackage(): Package {
        return packages[selectedPosition]
    }

    class PackageHolder(private val binding: SubscriptionItemBinding) : RecyclerView.ViewHolder(binding.container) {

        private val labels = hashMapOf(
            PackageType.LIFETIME to R.string.subs_lifetime,
            PackageType.ANNUAL to R.string.subs_annual,
            PackageType.SIX_MONTH to R.string.subs_six_month,
            PackageType.THREE_MONTH to R.string.subs_three_month,
            PackageType.TWO_MONTH to R.string.subs_two_month,
            PackageType.MONTHLY to R.string.subs_monthly,
            PackageType.WEEKLY to R.string.subs_weekly,
        )

        /**
         * A type missing from labels, or a null type, gives an empty subtitle.
         */
        private fun getLabel(type: PackageType?): String {
            labels[type]?.let { 
                return itemView.context.getString(it) 
            }
            return ""
        }

        fun bind(pack: Package, position: Int) {
            binding.container.isSelected = position == absoluteAdapterPosition
            binding.title.text = pack.product.price.formatted
            binding.subtitle.text = getLabel(pack.packageType)
        }
    }
}
