// Stand-in for Koin 1.0 (org.koin:koin-core): components outside Android callbacks.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.startedKoin

/**
 * Only inject is provided here; Koin's get, getProperty and release extensions for components are
 * absent.
 */
interface KoinComponent {
    fun getKoin(): KoinContext = startedKoin()
}

inline fun <reified T : Any> KoinComponent.inject(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): Lazy<T> = lazy { getKoin().get<T>(name, parameters) }
