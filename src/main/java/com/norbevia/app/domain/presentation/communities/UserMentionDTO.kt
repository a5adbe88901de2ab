package com.norbevia.app.domain.presentation.communities

/**
 * Data transfer object to represent the user mention
 *
 * @property id id of the user who is mentioned
 * @property name name of the user who is mentioned
 */
data class UserMentionDTO(val id: Int, val name: String)
