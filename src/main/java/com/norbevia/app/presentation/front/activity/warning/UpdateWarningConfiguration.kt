/*
 * Configures an update warning with no close label and an onClose that returns false, while its
 * action opens this app's own store page. openStorePage, shared with the redirect warning, starts
 * a market details view as a new task, so any context can start it.
 */
package com.norbevia.app.presentation.front.activity.warning

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norbevia.app.R

/**
 * Shown when the server no longer serves this version: the only way on is the store page of this app.
 */
class UpdateWarningConfiguration(private val context: Context) : WarningConfiguration(
    R.drawable.warning_update, R.string.warning_update_title, R.string.warning_update_description, R.string.warning_update_action, null
) {

    override fun onAction() = openStorePage(context, context.packageName)

    override fun onClose() = false
}

internal fun openStorePage(context: Context, packageName: String) = context.startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)
