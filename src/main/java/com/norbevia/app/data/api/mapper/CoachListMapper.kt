package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CoachDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

class CoachListMapper : Mapper<Array<CoachDTO>, CommunityUsersList> {

    /**
     * Everyone in this list is a coach. The name is the first and last name joined by a space.
     */
    override fun Array<CoachDTO>.map(): CommunityUsersList =
        CommunityUsersList(this.map {
            CommunityUser(
               id = it.id ,
               name = "${it.first_name} ${it.last_name}",
               avatarUrl = it.get_avatar_url,
               isCoach = true
           )
        })

}
