package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.album.DeletePhoto
import com.norbevia.app.domain.presentation.album.PhotoBrowsePresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * DeletePhoto is the presenter's delete operation.
 */
internal val photoBrowsePresenterDefinition: ModuleDefinition.(ParameterList) -> PhotoBrowsePresenter = {
    PhotoBrowsePresenter(
        deletePhotoOperation = get<DeletePhoto>()
    )
}
