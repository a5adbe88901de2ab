/*
 * Provides a data binding attribute that shows a view after a 100 ms delay but hides it at once,
 * so a true value that is quickly replaced never becomes visible.
 */
package com.norbevia.app.presentation.util.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import java.util.WeakHashMap

import androidx.databinding.BindingAdapter

class BindingAdapters {

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Holds at most one pending show per view, so a later binding value can find and cancel
         * it.
         */
        private val pendingShows = WeakHashMap<View, Runnable>()

        @JvmStatic
        @BindingAdapter("visibleWithDelay")
        fun visibleWithDelay(view: View, isVisible: Boolean?) {
            // Cancelling first means true followed by false within 100 ms leaves the view GONE,
            // with no brief flash of the view.
            pendingShows.remove(view)?.let { mainHandler.removeCallbacks(it) }
            isVisible?.let {
                if (it) {
                    // Showing waits 100 ms but hiding is immediate; a new value cancels any
                    // pending show.
                    val show = Runnable {
                        pendingShows.remove(view)
                        view.visibility = VISIBLE
                    }
                    pendingShows[view] = show
                    mainHandler.postDelayed(show, 100)
                } else
                    view.visibility = GONE
            } ?: run {
                view.visibility = GONE
            }
        }
    }
}
