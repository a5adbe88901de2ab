/*
 * Builds an AlbumListPresenter for Koin, handing it the GetAlbumList operation resolved from the
 * container; the parameter list is never read.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.album.GetAlbumList
import com.norbevia.app.domain.presentation.album.AlbumListPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal val albumListPresenterDefinition: ModuleDefinition.(ParameterList) -> AlbumListPresenter = {
    AlbumListPresenter(
        getAlbumListOperation = get<GetAlbumList>()
    )
}
