/*
 * A pager adapter whose page count is the size of the item list it is given.
 */
package base

import android.content.Context
import androidx.viewpager.widget.PagerAdapter

abstract class BaseTutorialAdapter(protected val context: Context, private val items: List<TutorialData.Item>) :
    PagerAdapter() {
    override fun getCount() = items.size
}
