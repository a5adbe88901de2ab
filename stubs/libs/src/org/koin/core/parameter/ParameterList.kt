// Stand-in for Koin 1.0 (org.koin:koin-core): definition parameters.
package org.koin.core.parameter

typealias ParameterDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }

/**
 * Unlike Koin's ParameterList, this class has no component1 to component5 operators, so a
 * definition cannot destructure its parameters.
 */
class ParameterList(vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(i: Int): T = values[i] as T

    /** The first value of type T, wherever it is in the list. */
    inline fun <reified T : Any> getAs(): T =
        values.firstOrNull { it is T } as T? ?: throw NoSuchElementException("No parameter of type ${T::class.qualifiedName}")
}
