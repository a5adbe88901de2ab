/*
 * Supplies a FileOpener on demand by asking the Koin container reached through callbacks to
 * resolve a request built from name, scope and parameters.
 */
package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks
import com.norbevia.app.domain.logic.opener.FileOpener
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class FileOpenerProvider(
  private val callbacks: ComponentCallbacks,
  private val name: String,
  private val scope: Scope?,
  private val parameters: ParameterDefinition,
) : Lambda<FileOpener?>(0), Function0<FileOpener?> {
  public override operator fun invoke(): FileOpener? {
    // This class caches nothing, so each invoke repeats the registry lookup.
    return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, FileOpener::class,
        scope, parameters))
  }
}
