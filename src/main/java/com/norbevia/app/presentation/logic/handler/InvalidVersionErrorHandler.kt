/*
 * Claims only the server error with code "OUTDATED_APP_VERSION". For that error it opens the
 * warning screen in its update mode and returns true. Every other error returns false.
 */
package com.norbevia.app.presentation.logic.handler

import android.content.Context
import android.content.Intent
import com.norbevia.app.data.api.http.HttpResponse
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

class InvalidVersionErrorHandler(
  private val context: Context
) : ErrorHandler {
  override fun handle(error: Throwable) =
      if (error is HttpResponse.ServerError && error.code == "OUTDATED_APP_VERSION") {
          // The serializer is looked up in the Koin registry on each matching error.
          val serializer = NorbeViaApplication.instance.getKoin().instanceRegistry
              .resolve<ParametersSerializer>(
                  InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
          // The serializer writes the one-element list holding Type.UPDATE into the intent's
          // extras. The warning screen reads it from there to choose its mode.
          context.startActivity(serializer.write(Intent(context, WarningActivity::class.java),
              arrayOf<Any>(WarningActivity.Type.UPDATE).toList()))
          true
        } else false
}
