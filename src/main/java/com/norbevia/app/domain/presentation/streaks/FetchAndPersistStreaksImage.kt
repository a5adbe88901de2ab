/*
 * Chains two operations: the first resolves a member's streak image URL, the second downloads it,
 * giving one image stream per request.
 */
package com.norbevia.app.domain.presentation.streaks

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import io.reactivex.Observable
import java.net.URL

class FetchAndPersistStreaksImage(private val getMemberStreaksOperation: Operation<ShareMemberStreakRequest, URL>,
                                  private val imageDownloader: Operation<URL, DownloadedImage>) : Operation<ShareMemberStreakRequest, DownloadedImage> {

    /**
     * Only input.userID is copied into the request passed to the URL operation, and flatMap starts
     * one download for each URL it emits.
     */
    override fun invoke(input: ShareMemberStreakRequest): Observable<DownloadedImage> =
            // Resolve the streak image URL, then download it and forward the image
            getMemberStreaksOperation.invoke(ShareMemberStreakRequest(input.userID))
                    .flatMap { url -> imageDownloader.invoke(url) }
}
