/*
 * Status dialog base on the status layout. It shows the name as the title and the date as the
 * subtitle, formatted with a pattern from string resources in the context's locale. The close
 * button dismisses it.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog
import com.norbevia.app.presentation.util.extension.locale
import kotlinx.android.synthetic.main.dialog_status.*
import java.text.SimpleDateFormat
import java.util.Date

abstract class AbstractStatusDialog(
        context: Context,
        private val name: String,
        private val date: Date
) : BaseDialog(R.layout.dialog_status, context) {

    override fun onCreated() {
        title.text = name
        subtitle.text = SimpleDateFormat(context.getString(R.string.status_dateformat), context.locale).format(date)
        buttonClose.setOnClickListener { dismiss() }
    }

    override fun onDestroying() {

    }
}
