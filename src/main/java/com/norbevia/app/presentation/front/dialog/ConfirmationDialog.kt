/*
 * Yes/no prompt that reuses the status dialog layout. It shows the given icon and title, hides the
 * subtitle and relabels the two buttons as yes and no. Only the positive button reports back, by
 * calling isConfirmed with true before dismissing; the negative and close buttons just dismiss.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_status.*

class ConfirmationDialog(
        context: Context,
        private val titleText: String,
        private val resourceID: Int,
        private val isConfirmed: (Boolean) -> Unit
) : BaseDialog(R.layout.dialog_status, context) {

    override fun onCreated() {
        icon.setImageResource(resourceID)
        subtitle.visibility = View.GONE
        buttonPositive.text = context.getString(R.string.common_yes)
        buttonNegative.text = context.getString(R.string.common_no)
        title.text = titleText

        buttonClose.setOnClickListener { dismiss() }

        buttonNegative.setOnClickListener {
            dismiss()
        }

        buttonPositive.setOnClickListener {
            isConfirmed(true)
            dismiss()
        }
    }

    override fun onDestroying() {

    }
}
