/*
 * Builds an ImageViewerPresenter for Koin, passing the LocalSaveImage instance resolved from the
 * container in as the presenter's image downloader.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.domain.presentation.component.ImageViewerPresenter
import com.norbevia.app.presentation.util.LocalSaveImage
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal val imageViewerPresenterDefinition: ModuleDefinition.(ParameterList) -> ImageViewerPresenter = {
    ImageViewerPresenter(
        imageDownloader = get<LocalSaveImage>()
    )
}
