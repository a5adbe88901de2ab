/*
 * Builds a LocalSaveImage for Koin by looking up the registered Context on each call, ignoring any
 * caller parameters.
 */
package com.norbevia.app.presentation.injection

import android.content.Context

import com.norbevia.app.presentation.util.LocalSaveImage

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [LocalSaveImage], resolving the injected [Context] by class. */
internal class LocalSaveImageFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> LocalSaveImage {
    /**
     * The untyped lookup result is cast with "as Context", so a binding of another class throws
     * ClassCastException before LocalSaveImage is constructed.
     */
    override fun invoke(it: ParameterList) = LocalSaveImage(
            context = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Context::class, null, emptyParameterDefinition())) as Context
    )
}
