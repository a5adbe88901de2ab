/*
 * Turns an API timezone entry into a list item that carries its id, its description and the
 * matching java.util.TimeZone.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TimezoneDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TimezoneList

import java.util.TimeZone

class TimezoneMapper : Mapper<TimezoneDTO, TimezoneList.Item> {
    override fun TimezoneDTO.map(): TimezoneList.Item {
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so a bad id yields GMT
        // rather than an error.
        return TimezoneList.Item(
            timezoneId,
            description,
            TimeZone.getTimeZone(timezoneId),
        )
    }
}
