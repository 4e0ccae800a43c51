/*
 * Arguments of the home destination, read from a bundle. Missing keys fall back to coordinates of
 * zero and no category.
 */
package home

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norvedex.radar.navigation.android2023.model.SubCategory

/** The home destination's arguments, under the keys the Directions write. */
data class HomeArgs(val lat: Float = 0f, val lon: Float = 0f, val category: SubCategory? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeArgs {
            // The class loader is set before reading, so the serialized category's class can be
            // resolved while the bundle is unpacked.
            bundle.classLoader = HomeArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return HomeArgs(bundle.getFloat("latitude", 0f), bundle.getFloat("longitude", 0f), bundle.getSerializable("subCategory") as SubCategory?)
        }
    }
}
