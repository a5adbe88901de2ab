/*
 * Produces UploadPhoto for the Koin container, resolving the "main" HttpClient from the owning
 * module's context on each invoke and constructing UploadPhoto with it.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.UploadPhoto
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class UploadPhotoFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, UploadPhoto> {
  override fun invoke(it: ParameterList): UploadPhoto {
    // The lookup uses the module's koinContext at call time and is keyed on the name "main" and
    // the HttpClient class.
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return UploadPhoto(param0)
  }
}
