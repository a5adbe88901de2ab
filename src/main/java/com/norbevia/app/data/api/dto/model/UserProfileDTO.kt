package com.norbevia.app.data.api.dto.model

/**
 * UserProfileDTO - Représente le profil utilisateur complet
 *
 * Définition DTO:
 * - DTO = Data Transfer Object
 * - Objet pour faire transiter les données entre le serveur et l'application
 */
data class UserProfileDTO(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String?,
    val timezone: String,
    val automaticTimeZoneSetup: Boolean,
    val notifications: NotificationsDTO
) {
        /**
         * Email and time may be null, unlike push and the three use_ flags. The profile id here is
         * a String, while UserDTO uses an Int.
         */
        data class NotificationsDTO(
            val push: Boolean,
            val email: Boolean?,
            val time: String?,
            val use_morning_notification: Boolean,
            val use_message_notification: Boolean,
            val use_community_notification: Boolean
        )
    }
