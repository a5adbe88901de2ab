/*
 * Adapts the expandable layout's six-callback listener to one lambda that receives true when the
 * layout is about to open and false when it is about to close.
 */
package com.norbevia.app.presentation.util.extension

import com.github.aakira.expandablelayout.ExpandableLayout
import com.github.aakira.expandablelayout.ExpandableLayoutListener

inline fun ExpandableLayout.setOpenListener(crossinline block: (isOpen: Boolean) -> Unit) {
    setListener(object : ExpandableLayoutListener {
        override fun onAnimationEnd() {}

        // The lambda fires from the pre-open and pre-close callbacks, not from onOpened or
        // onClosed.
        override fun onPreOpen() = block(true)

        override fun onAnimationStart() {}

        override fun onPreClose() = block(false)

        override fun onClosed() {}

        override fun onOpened() {}
    })
}
