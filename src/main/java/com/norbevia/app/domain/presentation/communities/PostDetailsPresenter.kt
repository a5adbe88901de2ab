/*
 * Loads a post's comments and the community list together once a view subscribes, then shows the
 * first returned post with its community, or reports the post as unavailable. onSubscribed reads
 * the view's PostDetailsDTO and builds a GetPostCommentsRequest from its post and user ids. It
 * then joins both operations with combineLatest, so the view is only updated after each one has
 * emitted at least once.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest
import io.reactivex.rxkotlin.Observables

class PostDetailsPresenter(
    val getCommentsOperation: Operation<GetPostCommentsRequest, CommunityPostsList>,
    private val getCommunitiesOperation: Operation<Unit, CommunityList>
) : Presenter<PostDetailsView>() {

    override fun onSubscribed(view: PostDetailsView) {

        view.postDetailsDTO?.let { dto ->

            val request = GetPostCommentsRequest(dto.postId, dto.userId)

            view.setLoading(true)

            val requestsSubscription = Observables.combineLatest(
                getCommentsOperation.invoke(request),
                getCommunitiesOperation.invoke(Unit)
            ).runWith(view, true, false, true).subscribe { (result, communitiesResult) ->

                view.setLoading(false)

                if (result != null) {
                    val post = result.items?.first()
                    // Expects the community list to contain dto.communityId; Kotlin's first throws
                    // NoSuchElementException when nothing matches, and so does
                    // result.items?.first() on an empty list.
                    val community = communitiesResult.items.first { it.id == dto.communityId }

                    view.presentDetails(post, community)
                } else {
                    view.postsNotAvailable()
                }
            }

            requestsSubscription.disposedBy(view)
        }
    }

}
