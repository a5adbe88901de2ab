/*
 * Builds an AlbumPresenter for Koin from two operations resolved out of the container, GetAlbum
 * for loading and AddPhoto for adding; the parameter list goes unused.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.album.AddPhoto
import com.norbevia.app.data.operation.album.GetAlbum
import com.norbevia.app.domain.presentation.album.AlbumPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal val albumPresenterDefinition: ModuleDefinition.(ParameterList) -> AlbumPresenter = {
    AlbumPresenter(
        getAlbumOperation = get<GetAlbum>(),
        addPhotoOperation = get<AddPhoto>()
    )
}
