/*
 * Builds one page per tutorial item. instantiateItem inflates the layout, fills it from the item,
 * adds it to the container and returns the root as the page key. isViewFromObject matches that key
 * by identity, and destroyItem removes it.
 */
package app.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import base.BaseTutorialAdapter
import base.TutorialData
import app.binding2.ItemTutorBinding
import com.norvedex.radar.navigation.android2023.R

class TutorialPagerAdapter(
    context: Context,
    private val tutorials: List<TutorialData.Item>,
    private var titleColor: Int?,
) : BaseTutorialAdapter(context, tutorials) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val binding = ItemTutorBinding.inflate(LayoutInflater.from(context), container, false)
        val root = binding.root

        val item = tutorials[position]

        // An image id of 0 leaves the layout's own image.
        item.imageRes().takeIf { it != 0 }?.let {
            binding.tutImage.setImageResource(it)
        }

        val desc = item.descRes()
        val title = item.titleRes()

        // The description fills its own slot only when a title exists; if the title is 0, the
        // description goes into the title slot instead.
        if (desc != 0 && title != 0) {
            binding.descText.text = context.getString(desc)
        }
        if (title != 0) {
            binding.titleText.text = context.getString(title)
        } else {
            binding.titleText.text = context.getString(desc)
        }
        // A null or 0 color falls back to the resource and is stored, so later pages reuse it.
        if (titleColor == null || titleColor == 0) titleColor = R.color.tutorial_title_color
        binding.descText.setTextColor(ContextCompat.getColor(context, titleColor!!))
        binding.titleText.setTextColor(ContextCompat.getColor(context, titleColor!!))

        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as LinearLayout)
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
