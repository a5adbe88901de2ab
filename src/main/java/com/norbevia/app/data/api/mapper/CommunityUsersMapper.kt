package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityUsersListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

/**
 * Maps community members, all marked as following, and appends one synthetic entry for the
 * community itself.
 */
class CommunityUsersMapper: Mapper<CommunityUsersListDTO, CommunityUsersList> {
    override fun CommunityUsersListDTO.map(): CommunityUsersList {
        val list = this.result.map {
            CommunityUser(
                id = it.user_id,
                name = it.user.display_name,
                avatarUrl = it.user.get_avatar_url,
                isInCommunity = true
            )
        }.toMutableList()
        list.addCommunityAsUser()
        return CommunityUsersList(list)
    }

    /**
     * The community entry uses id -1 and an empty image URL, so it is always last and cannot
     * share an id with a real member.
     */
    private fun MutableList<CommunityUser>.addCommunityAsUser() {
        add(
            CommunityUser(
                id = -1,
                name = "@Community",
                avatarUrl = "",
                isInCommunity = true
            )
        )
    }

}
