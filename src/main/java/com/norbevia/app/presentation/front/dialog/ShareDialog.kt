/*
 * Shows a share prompt whose icon, title, middle text and subtitle all come from constructor
 * arguments. Only the share button calls performShare; the close button only dismisses.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context

import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog

import kotlinx.android.synthetic.main.dialog_share.*

class ShareDialog(
    context: Context,
    private val titleText: String,
    private val mainText: String,
    private val subTitle: String,
    private val resourceID: Int,
    private val performShare: () -> Unit
) : BaseDialog(R.layout.dialog_share, context) {

    override fun onCreated() {
        icon.setImageResource(resourceID)
        title.text = titleText
        middleTitle.text = mainText
        subtitle.text = subTitle
        share.text = context.getString(R.string.share_button)
        buttonClose.setOnClickListener { dismiss() }
        share.setOnClickListener {
            // Here the dialog is dismissed first and performShare runs after it. This is the
            // reverse of the order used in RestartDialog.
            dismiss()
            performShare.invoke()
        }
    }

    override fun onDestroying() {
    }
}
