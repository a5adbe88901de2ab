// Stand-in for Koin 1.0 (org.koin:koin-core): the container.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.Module

/**
 * Koin 1.0 rejects a definition that redeclares an existing one unless override is allowed, while
 * this container always lets the later module win.
 */
class KoinContext {
    val instanceRegistry = InstanceRegistry()

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition(),
    ): T = instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))

    inline fun <reified T : Any> inject(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition(),
    ): Lazy<T> = lazy { get<T>(name, parameters) }

    /** Loads modules in order; a definition for a type and name already declared replaces the old one (used for test overrides). */
    fun loadModules(modules: List<Module>) = modules.forEach { it(this) }
}

@Volatile
internal var globalKoin: KoinContext? = null

internal fun startedKoin(): KoinContext = globalKoin ?: throw IllegalStateException("Koin is not started: call startKoin first")
