package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks

import com.norbevia.app.domain.logic.opener.FileOpener

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Resolves FileOpener from Koin on each invoke; caching, if wanted, must come from the caller.
 */
internal class FileOpenerProvider(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : Function0<FileOpener> {

    /**
     * Name, class, scope and parameters together select the definition.
     */
    override fun invoke(): FileOpener =
        callbacks.getKoin().instanceRegistry.resolve<FileOpener>(InstanceRequest(
            name,
            FileOpener::class,
            scope,
            parameters
        ))
}
