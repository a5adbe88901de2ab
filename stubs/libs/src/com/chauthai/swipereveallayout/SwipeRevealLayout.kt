// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout): drag the main view left to reveal the one behind it.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/** First child: the secondary view, placed at the right edge; last child: the main view, dragged over it. */
class SwipeRevealLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    internal var locked = false
    internal var onOpenChanged: ((Boolean) -> Unit)? = null
    private var isOpen = false
    private val main: View get() = getChildAt(childCount - 1)
    private val secondary: View get() = getChildAt(0)

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = !locked && childCount > 1 && child === main

        override fun getViewHorizontalDragRange(child: View) = secondary.width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(-secondary.width, 0)

        override fun onViewReleased(child: View, xvel: Float, yvel: Float) =
            settle(if (xvel != 0f) xvel < 0 else child.left < -secondary.width / 2, true)
    })

    fun close(animation: Boolean) = settle(false, animation)

    internal fun settle(open: Boolean, animation: Boolean) {
        if (childCount < 2) return
        if (open != isOpen) {
            isOpen = open
            onOpenChanged?.invoke(open)
        }
        val left = if (open) -secondary.width else 0
        if (animation) {
            if (dragHelper.smoothSlideViewTo(main, left, main.top)) postInvalidateOnAnimation()
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(left - main.left)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount < 2) return
        secondary.offsetLeftAndRight(width - paddingRight - secondary.right)
        if (isOpen) main.offsetLeftAndRight(-secondary.width)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }
}

/** Keeps the open state and the swipe lock of each row id, for layouts recycled in a list. */
class ViewBinderHelper {
    private val openIds = mutableSetOf<String>()
    private val lockedIds = mutableSetOf<String>()

    fun bind(layout: SwipeRevealLayout, id: String) {
        layout.onOpenChanged = null
        layout.locked = id in lockedIds
        layout.settle(id in openIds, false)
        layout.onOpenChanged = { open -> if (open) openIds += id else openIds -= id }
    }

    fun lockSwipe(vararg id: String) {
        lockedIds += id
    }
}
