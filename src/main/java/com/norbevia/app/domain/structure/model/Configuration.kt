package com.norbevia.app.domain.structure.model

/**
 * Модель, с данными конфигурации приложения
 *
 * @param id Идентификатор конфигурации
 * @param name Наименование конфигурации
 * @param iconUrl Ссылка на иконку конфигурации
 * @param branding Цветовая схема конфигурации
 */
data class Configuration(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val branding: Branding
) {
    /**
     * Branding names are matched by enum constant, so renaming or reordering one changes name or
     * ordinal lookups.
     */
    enum class Branding {
        DEFAULT,
        LOGIN,
        BLACK,
        CRANBERRY,
        GREEN,
        NAVY,
        ORANGE,
        PINK,
        PLUM,
        BLUE,
        TEAL,
        LIME,
        PURPLEDARK,
        MIDNIGHT,
        GOLD
    }
}
