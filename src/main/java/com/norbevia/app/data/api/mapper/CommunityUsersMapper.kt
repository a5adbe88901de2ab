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
                userId = it.user_id,
                name = it.user.display_name,
                imageUrl = it.user.get_avatar_url,
                followingCommunity = true
            )
        }.toMutableList()
        list.addCommunityAsUser()
        return CommunityUsersList(list)
    }

    /**
     * The community entry uses userId -1 and an empty image URL, so it is always last and cannot
     * share an id with a real member.
     */
    private fun MutableList<CommunityUser>.addCommunityAsUser() {
        add(
            CommunityUser(
                userId = -1,
                name = "@Community",
                imageUrl = "",
                followingCommunity = true
            )
        )
    }

}
