/*
 * Maps organization users to community users and flags which of them already belong to a
 * community, by comparing ids against the member list passed in at construction.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.OrganizationUsersListDTO
import com.norbevia.app.data.api.dto.model.UserDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

class OrganizationUsersMapper(private val usersInCommunity: CommunityUsersList) : Mapper<OrganizationUsersListDTO, CommunityUsersList> {

    override fun OrganizationUsersListDTO.map(): CommunityUsersList {
        return CommunityUsersList(
            items = result.map {
                CommunityUser(
                    id = it.id,
                    name = it.display_name,
                    avatarUrl = it.get_avatar_url,
                    isInCommunity = isInCommunity(it)
                )
            }
        )
    }

    /**
     * Scans the member list once per user, so an empty member list marks everyone as not in the
     * community.
     */
    private fun isInCommunity(from: UserDTO): Boolean {
        return usersInCommunity.items.any { it.id == from.id }
    }
}
