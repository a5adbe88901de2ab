/*
 * Configures the redirect warning with its drawable and texts, including a close label; its action
 * opens the store page of the package named below.
 */
package com.norbevia.app.presentation.front.activity.warning

import android.content.Context
import com.norbevia.app.R

/**
 * Shown when a coach logs in to the client app: it sends them to the coaches' app.
 */
class CoachRedirectWarningConfiguration(private val context: Context) : WarningConfiguration(
    R.drawable.warning_redirect, R.string.warning_redirect_title, R.string.warning_redirect_description, R.string.warning_redirect_action, R.string.warning_redirect_close
) {

    override fun onAction() = openStorePage(context, "com.norbevia.coachcatalystlive")
}
