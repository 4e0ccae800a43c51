/*
 * A ViewPager whose touch paging can be switched off: while swipeEnabled is false, both the
 * intercept and the touch handler return false, so drags reach child views and the pager never
 * scrolls by touch.
 */
package com.github.lanvotor.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeAbleViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Defaults to true, so the pager acts as a normal ViewPager until a caller clears it.
     */
    var swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }
}
