/*
 * Inflates the exit, intro, tutorial item and rate dialog view bindings from a Robolectric
 * AppCompat activity. It checks the texts, ids and view nesting that code relies on.
 */
package app.binding2

import android.view.LayoutInflater
import com.norvedex.radar.navigation.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {

    @Test
    fun exitIntroTutorAndRateLayoutsInflateAndBind() {
        // setup() runs the activity through create, start and resume, so the inflater carries the
        // activity's theme.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)

        val exit = ExitDialogBinding.inflate(inflater, null, false)
        assertEquals(activity.getString(R.string.exit_title), exit.titleText.text)
        assertEquals(R.id.btnExit, exit.exitBtn.id)

        val intro = IntroActivityBinding.inflate(inflater, null, false)
        assertEquals(R.id.imgBg, intro.imgBg.id)

        val item = ItemTutorBinding.inflate(inflater, null, false)
        assertSame(item.root, item.tutImage.parent)

        val rate = RateDialogBinding.inflate(inflater, null, false)
        // RateDialog hides mainLayout for a low rating, so the title must sit inside it; the
        // background image must sit directly under the root.
        assertSame(rate.mainLayout, rate.rateTitle.parent)
        assertSame(rate.root, rate.mainBgImage.parent)
        assertEquals(R.id.image_thanks_bg, rate.thanksLayout.thanksBgImage.id)
    }
}
