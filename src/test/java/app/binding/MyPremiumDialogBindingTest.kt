/*
 * Inflates dialog_my_premium through DataBindingUtil under Robolectric and checks the generated
 * binding class and that its fields point at the expected views.
 */
package app.binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.norvedex.radar.navigation.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** dialog_my_premium, which no screen opens yet, inflates through the app's binder mapper with its views bound. */
@RunWith(RobolectricTestRunner::class)
class MyPremiumDialogBindingTest {
    @Test
    fun myPremiumDialogInflatesThroughTheMapper() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<DialogMyPremiumBinding>(inflater, R.layout.dialog_my_premium, null, false)
        // The mapper must return a DescPremiumDialogBinding instance for this layout.
        assertTrue(binding is DescPremiumDialogBinding)
        // Each field must hold the view with the matching id, in the order btnDismiss, btnPremium,
        // desc.
        assertEquals(listOf(R.id.btnDismiss, R.id.btnPremium, R.id.desc), listOf(binding.btnDismiss.id, binding.btnPremium.id, binding.desc.id))
    }
}
