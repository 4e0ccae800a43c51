package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The country name arrives under "title", the key DownloadFragmentDirections writes.
 */
data class AddressFragmentArgs(val country: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressFragmentArgs =
            AddressFragmentArgs(requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" })
    }
}
