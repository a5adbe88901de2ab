// Stand-in for Koin 1.0 (org.koin:koin-core): receiver of module { }.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition

/**
 * Unlike Koin 1.0, single and factory take no createOnStart or override arguments.
 */
class ModuleDefinition(val koinContext: KoinContext) {
    inline fun <reified T : Any> factory(name: String = "", noinline definition: (ParameterList) -> T) =
        koinContext.instanceRegistry.declare(T::class, name, false, definition)

    inline fun <reified T : Any> single(name: String = "", noinline definition: (ParameterList) -> T) =
        koinContext.instanceRegistry.declare(T::class, name, true, definition)

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition(),
    ): T = koinContext.get(name, parameters)
}
