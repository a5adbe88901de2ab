/*
 * Converts the API community list into the domain list, dropping every community flagged hidden
 * and keeping the rest in their original order.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityList

class CommunityMapper : Mapper<CommunityListDTO, CommunityList> {

    override fun CommunityListDTO.map(): CommunityList =
        CommunityList(result.run {
            val communities = mutableListOf<CommunityList.Community>()

            for (item in this) {
                if (!item.is_hidden) {
                    // maxPageCount is post_count divided by 10; with integer counts, 25 posts give
                    // 2 and 9 posts give 0.
                    communities.add(CommunityList.Community(
                        id = item.id,
                        organizationId = item.organization_id,
                        title = item.title,
                        imageUrl = item.image_url,
                        postCount = item.post_count,
                        maxPageCount = item.post_count / 10,
                        userCount = item.user_count,
                        hasNewPosts = item.new_posts,
                        isDefault = item.is_default
                    ))
                }
            }

            communities
        })

}
