package com.norbevia.app.presentation.util.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.databinding.BindingAdapter

class BindingAdapters {

    companion object {
        @JvmStatic
        @BindingAdapter("visibleWithDelay")
        fun visibleWithDelay(view: View, isVisible: Boolean?) {
            // A null binding value is treated the same as false.
            isVisible?.let {
                if (it)
                    // Showing waits 100 ms but hiding is immediate, so a quick true then false can
                    // still end visible.
                    Handler(Looper.getMainLooper()).postDelayed({ view.visibility = VISIBLE }, 100)
                else
                    view.visibility = GONE
            } ?: run {
                view.visibility = GONE
            }
        }
    }
}
