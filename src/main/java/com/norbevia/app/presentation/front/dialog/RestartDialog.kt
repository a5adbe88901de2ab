/*
 * Shows a restart prompt on the shared status layout, filled from the timezone-restart strings.
 * Only the positive button calls the supplied restarter; the negative and close buttons just
 * dismiss.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context

import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog
import com.norbevia.app.presentation.util.extension.getPointsDimension

import kotlinx.android.synthetic.main.dialog_status.*

class RestartDialog(context: Context, private val restarter: () -> Unit) :
    BaseDialog(R.layout.dialog_status, context) {

    override fun onCreated() {
        title.text = context.getString(R.string.profile_timezone_restart_title)
        // The title size is set in code from text_large through getPointsDimension, so whatever
        // size the layout gives it is overridden.
        title.textSize = context.getPointsDimension(R.dimen.text_large)
        subtitle.text = context.getString(R.string.profile_timezone_restart_subtitle)
        buttonPositive.setText(R.string.profile_timezone_restart_action)
        buttonPositive.setOnClickListener {
            // The restarter runs before dismiss, so it is called while the dialog is still
            // showing.
            restarter()
            dismiss()
        }
        buttonNegative.setText(R.string.profile_timezone_restart_cancel)
        buttonNegative.setOnClickListener {
            dismiss()
        }
        buttonClose.setOnClickListener { dismiss() }
    }

    override fun onDestroying() {
    }
}
