package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.AlbumPhotoDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Album

class AlbumPhotoMapper : Mapper<AlbumPhotoDTO, Album.Photo> {

    /**
     * The creation date is read as UTC, as the attachment mapper reads it with parseDate.
     */
    override fun AlbumPhotoDTO.map(): Album.Photo =
        Album.Photo(
            created = ApiDates.parseDateUTC(createdAt),
            imageUrl = imageUrl,
            thumbnailUrl = thumbnailUrl,
            measurementId = measurementId
        )

}
