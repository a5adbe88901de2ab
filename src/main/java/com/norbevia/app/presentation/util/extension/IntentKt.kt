/*
 * Reads a typed value from an intent through the Koin-provided ParametersSerializer, keyed by the
 * reified class; getExtra throws NoSuchElementException when read returns null, while
 * getOptionalExtra returns that null.
 */
package com.norbevia.app.presentation.util.extension

import android.content.Intent
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import java.util.NoSuchElementException

inline fun <reified T : Any> Intent.getExtra(): T =
    NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(this, T::class) ?: throw NoSuchElementException()

inline fun <reified T : Any> Intent.getOptionalExtra(): T? =
    NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(this, T::class)
