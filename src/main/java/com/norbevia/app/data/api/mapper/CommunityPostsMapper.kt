/*
 * Converts a page of community post DTOs into one flat list of domain posts. map walks the page's
 * result and calls processPost on each entry. processPost uses getSummary to turn the entry's
 * embedded summary DTOs into child posts, marked with isPost false and given the parent's pinned
 * flag. map then adds those children right after their parent. Links in each description are found
 * with urlPattern, and mentions and photo URLs are copied into domain types.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityPostDTO
import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.dto.model.MentionDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.model.LikeInfo
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.UserPost
import java.util.regex.Pattern

/**
 * Maps a page of community posts into one flat list; userId is compared with each post's author to
 * set isOwner.
 */
class CommunityPostsMapper(val userId: Int) : Mapper<CommunityPostListDTO, CommunityPostsList> {
    private val urlPattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
    )

    override fun CommunityPostListDTO.map(): CommunityPostsList {
        val list = ArrayList<Post>()
        // A null result gives an empty list. Children come in reverse summary order, so a post A
        // with summary [s1, s2] adds A, s2, s1. Only one level is flattened; summaries of
        // summaries stay inside their own parent's summary field.
        this.result?.forEach {
            val post = processPost(it)
            list.add(post)
            if(post.summary?.isNotEmpty() == true) {
                post.summary?.reversed()?.map{
                    list.add(it)
                }
            }
        }
        return CommunityPostsList(list)
    }

    private fun processPost(
        postDTO: CommunityPostDTO,
        isPinned: Boolean? = null
    ): Post {
        // An explicit isPinned overrides the DTO's pinned flag. A post counts as liked when
        // user_likes is present, and isOwner compares the author with the mapper's userId.
        val post = Post(
            id = postDTO.id,
            communityId = postDTO.community_id,
            userId = postDTO.user_id,
            communityPostId = postDTO.community_post_id,
            description = postDTO.description,
            createdAt = postDTO.created_at,
            likes = postDTO.likes_count,
            updatedAt = postDTO.updated_at,
            liked = postDTO.user_likes != null,
            commentsCount = postDTO.post_count,
            summary = getSummary(postDTO.community_posts_summary, postDTO),
            likeInfo = postDTO.user_likes?.let { like ->
                LikeInfo(like.id)
            },
            urlContent = parseURLFromContent(postDTO.description),
            isPinned = isPinned?: postDTO.pinned,
            pinnedBy = postDTO.pinned_by,
            isPost = postDTO.isPost,
            mentions = parseMentions(postDTO.mentionees, postDTO.coach_mentionees),
            resources = parsePhotos(postDTO.image_urls),
            isOwner = userId == postDTO.user_id,
            user = UserPost(
                id = postDTO.user.id,
                name = postDTO.user.display_name,
                avatarUrl = postDTO.user.get_avatar_url,
            )
        )
        return post
    }


    private fun parseMentions(
        mentionees: List<MentionDTO>?,
        coaches: List<MentionDTO>?
    ): List<Mention> {
       val mentionList = mutableListOf<Mention>()
        // Mentionees come before coach mentionees, duplicates are kept, and a null list adds
        // nothing.
        mentionees?.map {
            mentionList.add(
                Mention(
                    id = it.id,
                    name = it.display_name
                )
            )
        }
        coaches?.map {
            mentionList.add(
                Mention(
                    id = it.id,
                    name = it.display_name
                )
            )
        }

        return mentionList
    }

    private fun parseURLFromContent(content: String): List<String> {
        // Groups 1 and 4 hold the url without the separator that the pattern matches before it.
        val list = urlPattern.toRegex().findAll(content).map {
            (it.groupValues[1] + it.groupValues[4]).formatCheck()
        }.toList()
        return list
    }

    private fun String.formatCheck(): String {
        return if(this.contains("://")) {
            this
        } else {
            "https://$this"
        }
    }

    /**
     * A null list stays null, unlike parseMentions, which returns an empty list.
     */
    private fun parsePhotos(photos: List<String>?): List<PostResource>? {

        return photos?.map {
            PostResource(
                url = it
            )
        }
    }

    private fun getSummary(summary: Array<CommunityPostDTO>?, mainPost: CommunityPostDTO): List<Post>? {
        // Returning null for empty input lets map skip the summary step. Null entries are skipped,
        // and each DTO's isPost is set to false before mapping, which changes the DTO itself.
        if (summary.isNullOrEmpty()) return null
        val list = mutableListOf<Post>()
        summary.forEach {summaryDTO ->
            summaryDTO?.let { n ->
                n.isPost = false
                list.add(processPost(n, mainPost.pinned))
            }

        }
        return list
    }

}
