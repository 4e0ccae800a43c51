/*
 * Slide carries one tutorial page's image, description and title resource ids and returns them
 * through TutorialData.Item's getters.
 */
package slides

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import base.TutorialData

object Slides {
    class Slide(@DrawableRes val image: Int, @StringRes val text: Int, @StringRes val title: Int) : TutorialData.Item {
        override fun imageRes() = image
        override fun descRes() = text
        override fun titleRes() = title
    }
}
