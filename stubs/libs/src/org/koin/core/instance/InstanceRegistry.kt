// Stand-in for Koin 1.0 (org.koin:koin-core): definitions keyed by type and name.
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class InstanceRequest(val name: String, val clazz: KClass<*>, val scope: Scope?, val parameters: ParameterDefinition)

class InstanceRegistry {
    private class Definition(val single: Boolean, val create: (ParameterList) -> Any) {
        var instance: Any? = null
    }

    private val definitions = ConcurrentHashMap<Pair<KClass<*>, String>, Definition>()

    @PublishedApi
    internal fun declare(clazz: KClass<*>, name: String, single: Boolean, create: (ParameterList) -> Any) {
        definitions[clazz to name] = Definition(single, create)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        // A missing definition throws IllegalStateException here, where Koin 1.0 throws
        // NoBeanDefFoundException.
        val definition = definitions[request.clazz to request.name] ?: throw IllegalStateException(
            "No definition found for ${request.clazz.qualifiedName}" +
                if (request.name.isEmpty()) " (unnamed)" else " named '${request.name}'"
        )
        if (!definition.single) return definition.create(request.parameters()) as T
        return synchronized(definition) {
            definition.instance ?: definition.create(request.parameters()).also { definition.instance = it }
        } as T
    }
}
