/*
 * Shows a short toast for any error and always returns true, so it claims every error it receives.
 * The message and log level depend on the error type. Network and server failures get fixed
 * messages. Anything else is logged as a warning.
 */
package com.norbevia.app.presentation.logic.handler

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.norbevia.app.R
import com.norbevia.app.data.api.http.HttpResponse
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.github.kittinunf.fuel.core.FuelError
import java.io.IOException

class ToastErrorHandler(private val context: Context) : ErrorHandler {
  override fun handle(error: Throwable) =
      Toast.makeText(context, errorToString(error), Toast.LENGTH_SHORT).let {
        it.show()
        true
      }
  private fun errorToString(error: Throwable) =
      when {
        // Fuel errors and IO exceptions are checked before server errors, so they always map to
        // the network message.
        error is FuelError || error is IOException -> {
          Log.i("ToastErrorHandler", "Network error occurred", error)
          context.getString(R.string.error_network)
        }
        error is HttpResponse.ServerError -> {
          Log.i("ToastErrorHandler", "Server error occurred", error)
          context.getString(R.string.error_server)
        }
        else -> {
          Log.w("ToastErrorHandler", "Unknown error occurred", error)
          // The unknown message is formatted with the error's simple class name. For example, an
          // IllegalStateException passes "IllegalStateException" into error_unknown.
          context.getString(R.string.error_unknown, error::class.java.simpleName)
        }
      }
}
