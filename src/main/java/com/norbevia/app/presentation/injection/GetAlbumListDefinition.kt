package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.album.GetAlbumList
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [GetAlbumList] class.
 *
 * @property[module] Koin module definition.
 */
internal class GetAlbumListDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GetAlbumList {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [GetAlbumList] instance.
     */
    override fun invoke(param: ParameterList): GetAlbumList {
        // Album listing goes through the "main" client. The name must match a registered
        // HttpClient definition, otherwise resolution fails when GetAlbumList is requested.
        val httpClient: HttpClient = module.get("main")
        return GetAlbumList(httpClient)
    }
}
