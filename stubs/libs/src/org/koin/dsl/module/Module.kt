// Stand-in for Koin 1.0 (org.koin:koin-core): module DSL entry point.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

/**
 * Koin 1.0's module also accepts path, createOnStart and override arguments, which this one lacks.
 */
fun module(definition: ModuleDefinition.() -> Unit): Module = { ModuleDefinition(it).apply(definition) }
