/*
 * Reads a typed value from a bundle through the ParametersSerializer held in the application's
 * Koin container, either requiring the value or accepting its absence.
 */
package com.norbevia.app.presentation.util.extension

import android.os.Bundle

import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import java.util.NoSuchElementException

inline fun <reified T : Any> Bundle?.getExtra(): T {
    // A null bundle fails here, and a missing T value throws NoSuchElementException below.
    val bundle = this!!
    val koin = NorbeViaApplication.instance.koin
    val parameterSerializer = koin.get<ParametersSerializer>()
    return parameterSerializer.read(bundle, T::class)
        ?: throw NoSuchElementException()
}

inline fun <reified T : Any> Bundle?.getOptionalExtra(): T? {
    this ?: return null
    val koin = NorbeViaApplication.instance.koin
    val parameterSerializer = koin.get<ParametersSerializer>()
    return parameterSerializer.read(this, T::class)
}
