/*
 * Handles the account-expired error by logging the user out and sending them to the login screen.
 * Network errors are unwrapped to their cause before the check. Any other error returns false, so
 * it can be passed to another handler.
 */
package com.norbevia.app.presentation.logic.handler

import android.content.Context
import android.content.Intent
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.LoginActivity
import com.github.kittinunf.fuel.core.FuelError
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

class AccountExpiredErrorHandler(
  private val context: Context
) : ErrorHandler {
  override fun handle(error: Throwable): Boolean {
    // Network errors wrap the actual failure as their cause
    if ((if (error is FuelError) error.cause else error) !is LoginView.AccountExpiredError) {
      return false
    }
    // Logout is fetched from the application's Koin registry on each call, not passed in through
    // the constructor.
    val logout = NorbeViaApplication.instance.getKoin().instanceRegistry
        .resolve<Logout>(InstanceRequest("", Logout::class, null, emptyParameterDefinition()))
    // The login screen opens only once the logout stream delivers its result. The method has
    // already returned true by then.
    logout.invoke(Unit).subscribe {
      context.startActivity(Intent(context, LoginActivity::class.java).apply {
        // Clearing the task removes every screen behind the login screen, so back navigation
        // cannot return to the expired session.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
      })
    }
    return true
  }
}
