/*
 * A shimmer frame that turns any ad layout added to it into a grey skeleton. addView blanks and
 * greys text, image and media leaves before adding them, and both drawing passes go through a
 * grayscale layer, with the view at 0.7 alpha.
 */
package app.ads2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerPlaceholderView(context: Context) : ShimmerFrameLayout(context) {
    // Grayscale filter applied when drawing
    private val paint = Paint().apply {
        // Each output color channel is the average of red, green and blue, and alpha passes
        // through unchanged.
        val cm = ColorMatrix().apply { set(
            floatArrayOf(
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        ) }
        colorFilter = ColorMatrixColorFilter(cm)
    }

    init {
        alpha = 0.7f
    }

    // Leaf views of the hierarchy; native ad MediaView containers count as leaves
    fun View.collectLeafViews(): List<View> {
        val leaves = mutableListOf<View>()
        // MediaView groups are kept whole rather than searched, so each is greyed as one block.
        if (this is ViewGroup && this.javaClass.name.contains("nativead.MediaView")) {
            leaves.add(this)
        } else if (this is ViewGroup) {
            for (i in 0 until this.childCount) {
                leaves.addAll(this.getChildAt(i).collectLeafViews())
            }
        } else leaves.add(this)
        return leaves
    }


    override fun addView(child: View?) {
        if (child != null) {
            val leaves = child.collectLeafViews()
            leaves.forEach { view ->
                if (view is TextView) {
                    view.setBackgroundColor(Color.LTGRAY)
                    // Empty texts and texts longer than 3 characters get a 250 px minimum width so
                    // the grey bar stays visible once blanked; shorter texts are only blanked.
                    if (view.text.isEmpty() || view.text.length > 3) {
                        view.setMinWidth(250)
                        view.text = ""
                    } else {
                        view.text = ""
                    }
                } else if (view is ImageView || view.javaClass.simpleName.contains("MediaView")) {
                    view.setBackgroundColor(Color.LTGRAY)
                    view.setAlpha(0.5f)
                }
            }
        }
        super.addView(child)
    }

    override fun draw(canvas: Canvas) {
        // Opens a layer with the grayscale paint, so everything drawn until restore is filtered as
        // one image.
        canvas.saveLayer(null, paint)
        super.draw(canvas)
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, paint)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
