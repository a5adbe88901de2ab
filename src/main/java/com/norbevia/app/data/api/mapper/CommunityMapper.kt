package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityList

class CommunityMapper : Mapper<CommunityListDTO, CommunityList> {

    override fun CommunityListDTO.map(): CommunityList =
        CommunityList(result.run {
            val communities = mutableListOf<CommunityList.Community>()

            for (item in this) {
                // Hidden communities are left out completely, so the result can be shorter than
                // the input.
                if (!item.is_hidden) {
                    communities.add(CommunityList.Community(
                        id = item.id,
                        organizationId = item.organization_id,
                        name = item.title,
                        icon = item.image_url,
                        topicNumber = item.post_count,
                        topicPages = item.post_count / 10,
                        membersNumber = item.user_count,
                        newVideos = item.new_posts,
                        isCoachVeteranChat = item.is_default
                    ))
                }
            }

            communities
        })

}
