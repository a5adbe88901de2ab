// Stand-in for Koin 1.0 Android extensions (org.koin:koin-android).
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.globalKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.startedKoin
import org.koin.dsl.module.Module

/** Starts a new global container holding androidContext (as Context) and the modules, loaded in order. */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>) {
    // Unlike koin-android, this binds only Context and not Application, and it reads no properties
    // file; calling it again just replaces the global container.
    globalKoin = KoinContext().apply {
        instanceRegistry.declare(Context::class, "", true) { androidContext }
        loadModules(modules)
    }
}

fun ComponentCallbacks.getKoin(): KoinContext = startedKoin()

inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): Lazy<T> = lazy { getKoin().get<T>(name, parameters) }

inline fun <reified T : Any> ComponentCallbacks.get(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition(),
): T = getKoin().get(name, parameters)
