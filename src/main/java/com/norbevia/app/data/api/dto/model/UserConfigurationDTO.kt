package com.norbevia.app.data.api.dto.model

/**
 * Data Transfer Object représentant la configuration de l'utilisateur.
 */
data class UserConfigurationDTO(
    val name: String,
    val icon: String?,
    val branding: BrandingDTO?
) {
    /**
     * Branding is nested here and is nullable on the parent, so callers must handle a
     * configuration that has no branding at all.
     */
    data class BrandingDTO(
        val name: String,
        val color: String
    )
}
