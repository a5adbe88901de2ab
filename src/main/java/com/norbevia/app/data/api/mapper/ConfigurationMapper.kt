/*
 * Turns a user configuration response into a Configuration, taking the id from the constructor
 * rather than from the response.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.UserConfigurationDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Configuration

class ConfigurationMapper(private val id: String) :
    Mapper<UserConfigurationDTO, Configuration> {

    override fun UserConfigurationDTO.map(): Configuration {
        // A blank icon becomes null. The branding name is lowercased before matching, so "Gold"
        // selects GOLD. Both "orange" and "orange " select ORANGE, and a null or unknown name
        // falls back to DEFAULT.
        return Configuration(
            id = this@ConfigurationMapper.id,
            name = this.name,
            iconUrl = this.icon?.takeIf { it.isNotBlank() },
            branding = when (this.branding?.name?.lowercase()) {
                "midnight" -> Configuration.Branding.MIDNIGHT
                "orange " -> Configuration.Branding.ORANGE
                "orange" -> Configuration.Branding.ORANGE
                "blue" -> Configuration.Branding.BLUE
                "gold" -> Configuration.Branding.GOLD
                "navy" -> Configuration.Branding.NAVY
                "pink" -> Configuration.Branding.PINK
                "plum" -> Configuration.Branding.PLUM
                "black" -> Configuration.Branding.BLACK
                "green" -> Configuration.Branding.GREEN
                "teal/white" -> Configuration.Branding.TEAL
                "lime green" -> Configuration.Branding.LIME
                "purple dark" -> Configuration.Branding.PURPLEDARK
                "cranberry" -> Configuration.Branding.CRANBERRY
                else -> Configuration.Branding.DEFAULT
            }
        )
    }

}
