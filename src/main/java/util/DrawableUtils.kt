package util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /** [color] is a colour resource id when it names one, else an ARGB value. */
    fun tintedDrawable(context: Context, drawableRes: Int, color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate() ?: return null
        val argb = try {
            ContextCompat.getColor(context, color)
        } catch (e: Resources.NotFoundException) {
            color
        }
        return DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, argb) }
    }
}
