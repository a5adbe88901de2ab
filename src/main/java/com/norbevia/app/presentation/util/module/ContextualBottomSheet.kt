/*
 * Shows a bottom-sheet action menu for one item inside the given view, wiring edit, delete,
 * report, pin and unpin to optional callbacks. The constructor hides each action whose callback is
 * null, together with its separator where one exists. Each visible action collapses the sheet and
 * then passes the stored item to its callback. A state callback shows the background overlay and
 * grays the status bar whenever the sheet is not collapsed. open and close only set the sheet
 * state, so the callback handles every visual change.
 */
package com.norbevia.app.presentation.util.module

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.norbevia.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ContextualBottomSheet<T>(
        private val view: View,
        private val activity: FragmentActivity,
        private val item: T,
        private val onEdit: ((T) -> Unit)? = null,
        private val onDelete: ((T) -> Unit)? = null,
        private val onReport: ((T) -> Unit)? = null,
        private val onPinPost: ((T) -> Unit)? = null,
        private val onUnpinPost: ((T) -> Unit)? = null
) {
    /**
     * Declared above the init block so it is assigned before init uses it, since Kotlin runs
     * property initializers and init blocks in source order; from throws if the view has no
     * BottomSheetBehavior.
     */
    private val bottomSheet: BottomSheetBehavior<LinearLayout> =
            BottomSheetBehavior.from(view.findViewById(R.id.contextualPickerBody))

    init {
        val editView = view.findViewById<TextView>(R.id.edit)
        val removeView = view.findViewById<TextView>(R.id.remove)
        val reportView = view.findViewById<TextView>(R.id.report)
        val pinPostView = view.findViewById<TextView>(R.id.pinPost)
        val pinPostViewSeparator = view.findViewById<View>(R.id.pin_post_separator)
        val unpinPostView = view.findViewById<TextView>(R.id.unpinPost)
        val unpinPostViewSeparator = view.findViewById<View>(R.id.unpin_post_separator)

        // Registered first, so every later state change from open or close reaches the overlay and
        // status bar logic.
        configureBottomSheetVisibility()
        configureOnEdit(editView)
        configureOnDelete(removeView)
        configureOnReport(reportView)
        configureOnPinPost(pinPostView, pinPostViewSeparator)
        configureOnUnPintPost(unpinPostView, unpinPostViewSeparator)
        configureClose()
    }

    private fun configureClose() {
        view.findViewById<TextView>(R.id.contextualPickerCancel).setOnClickListener {
            close()
        }
    }

    private fun configureBottomSheetVisibility() {
        // setBottomSheetCallback keeps a single callback, so a second registration would replace
        // this one.
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, state: Int) {
                // Any state other than collapsed counts as shown, so dragging, settling and hidden
                // states also keep the overlay visible.
                val shown = state != BottomSheetBehavior.STATE_COLLAPSED
                this@ContextualBottomSheet.view.findViewById<View>(R.id.contextualBottomSheetBackground).apply {
                    visibility = if (shown) View.VISIBLE else View.GONE
                }
                // On API levels below 23 the status bar color is left unchanged and only the
                // overlay toggles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.window.statusBarColor = if (shown) Color.GRAY else Color.WHITE
                }
            }

            override fun onSlide(sheet: View, offset: Float) {

            }
        })
    }

    private fun configureOnUnPintPost(unpinPostView: TextView, unpinPostViewSeparator: View) {
        // Because onUnpinPost is a private val, it is smart-cast to non-null inside let, so the
        // click lambda can call invoke directly.
        onUnpinPost?.let {
            unpinPostView.visibility = View.VISIBLE;
            unpinPostViewSeparator.visibility = View.VISIBLE;
            unpinPostView.setOnClickListener {
                // The sheet starts collapsing before the callback runs, so the menu is already
                // closing if the callback opens other UI.
                close()
                onUnpinPost.invoke(item)
            }
        } ?: run {
            unpinPostView.visibility = View.GONE;
            unpinPostViewSeparator.visibility = View.GONE;
        }
    }

    private fun configureOnPinPost(pinPostView: TextView, pinPostViewSeparator: View) {
        onPinPost?.let {
            pinPostView.visibility = View.VISIBLE;
            pinPostViewSeparator.visibility = View.VISIBLE;
            pinPostView.setOnClickListener {
                close()
                onPinPost.invoke(item)
            }
        } ?: run {
            // The separator is hidden with its action so no stray divider remains when pinning is
            // not offered.
            pinPostView.visibility = View.GONE;
            pinPostViewSeparator.visibility = View.GONE
        }
    }

    private fun configureOnReport(reportView: TextView) {
        onReport?.let {
            reportView.visibility = View.VISIBLE;
            reportView.setOnClickListener {
                close()
                onReport.invoke(item)
            }
        } ?: run {
            reportView.visibility = View.GONE;
        }
    }

    private fun configureOnDelete(removeView: TextView) {
        onDelete?.let {
            removeView.visibility = View.VISIBLE;
            removeView.setOnClickListener {
                close()
                onDelete.invoke(item)
            }
        } ?: run {
            removeView.visibility = View.GONE
        }
    }

    private fun configureOnEdit(editView: TextView) {
        onEdit?.let {
            editView.visibility = View.VISIBLE;
            editView.setOnClickListener {
                close()
                onEdit.invoke(item)
            }
        } ?: run {
            editView.visibility = View.GONE;
        }
    }

    fun open() {
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun close() {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
