/*
 * Reuses the status dialog with an optional remote icon, then reports the user's choice through
 * onResult. The positive button reports true, the negative reports false, and both dismiss
 * afterwards.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.net.Uri

import com.norbevia.app.R
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

import kotlinx.android.synthetic.main.dialog_status.*

import java.util.Date

class TaskStatusDialog(
    context: Context,
    name: String,
    date: Date,
    private val iconUrl: String?,
    private val onResult: (Boolean) -> Unit
) : AbstractStatusDialog(context, name, date) {

    override fun onCreated() {
        // The parent's setup runs first, and only then are the icon and buttons configured here.
        super.onCreated()
        // A null iconUrl skips loading, so the icon view keeps whatever content it already has.
        iconUrl?.let { GlideToVectorYou.init().with(context).load(Uri.parse(it), icon) }
        buttonPositive.setText(R.string.actions_done)
        buttonPositive.setOnClickListener {
            onResult(true)
            dismiss()
        }
        buttonNegative.setText(R.string.actions_undone)
        buttonNegative.setOnClickListener {
            onResult(false)
            dismiss()
        }
    }

    override fun onDestroying() {
    }
}
