/*
 * Turns each pair of error class and string resource id into an action. The action shows that
 * string on the form and marks the form as in error. Because the pairs go through toMap, a
 * repeated class keeps only its last message.
 */
package com.norbevia.app.presentation.logic.handler

import com.norbevia.app.domain.logic.handler.CustomErrorHandler
import com.norbevia.app.presentation.util.module.Form
import kotlin.reflect.KClass

class CustomFormErrorHandler(
  private val form: Form,
  vararg errors: Pair<KClass<out Throwable>, Int>
) : CustomErrorHandler(*errors.toMap().mapValues { (_, value) ->
  {
    form.setError(form.context.getString(value))
    form.markError()
  }
}.toList().toTypedArray())
