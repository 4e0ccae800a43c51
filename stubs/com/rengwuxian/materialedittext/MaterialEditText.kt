// Stand-in for com.rengwuxian.materialedittext:library:2.1.4, whose MaterialEditText extends the support library's
// AppCompatEditText (android.support.v7) and so cannot load beside AndroidX: a plain AndroidX edit text.
package com.rengwuxian.materialedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MaterialEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The library draws a character counter from this limit and does not cut longer text; no counter here. */
    fun setMaxCharacters(max: Int) = Unit
}
