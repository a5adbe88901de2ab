/*
 * Fetches a batch of GIFs for a search term and continues from the previous list's position when
 * paging applies. Each result is published to the shared subject. It is then paired with the list
 * it was requested from, so downstream code gets both the new and the old list.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

private class GifsSearchFunction36(
    private val presenter: MessageListPresenter,
    private val view: MessageListView,
    private val gifsListSubject: BehaviorSubject<GifsList>
) : Function<Pair<GifsList, String>, Observable<Pair<GifsList, GifsList>>> {

    override fun apply(pair: Pair<GifsList, String>): Observable<Pair<GifsList, GifsList>> = pair
        .let { (gifsList, request) ->
            // A blank non-trending query starts again from the first position
            val position = when {
                // Example: the query "cat", or a trending previous list, keeps nextPosition. A
                // blank query after a non-trending list sends "".
                request.isNotBlank() || gifsList.type == GifInfo.QueryType.TRENDING ->
                    gifsList.nextPosition
                else -> ""
            }
            presenter.getGifsListOperation(GetGifsListRequest(request, position = position))
        }
        .runWith(view, true, false, true)
        .map { result -> result.also { gifsListSubject.onNext(it) } }
        .map { result -> Pair(result, pair.first) }
}
