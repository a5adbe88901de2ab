/*
 * Loads pages of GIFs on demand, lays them out in rows of about equal height, and passes a chosen
 * GIF to the view's selection callback. Each load trigger is combined with the last fetched page
 * and the current query. That decides whether paging continues or restarts. The result is then
 * appended to, or replaces, the rows held in gifsSubject. Rows are built greedily from aspect
 * ratios.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.abs

class GifListPresenter(private val getGifsListOperation: Operation<GetGifsListRequest, GifsList>) :
    Presenter<GifListView>() {

    override fun onSubscribed(view: GifListView) {
        subscribeToGifs(view)
    }

    private fun subscribeToGifs(view: GifListView) {
        // Holds the last fetched page; its type, searchQuery and nextPosition shape the next
        // request. The default value lets withLatestFrom fire on the first trigger.
        val gifsListSubject = BehaviorSubject.createDefault<GifsList>(GifsList(listOf(), ""))

        // Accumulated rows without the header; each load either appends to this list or replaces
        // it.
        val gifsSubject = BehaviorSubject.createDefault(listOf<Gif>())

        gifsSubject.map {
            val gifs = it.toMutableList()

            // The header goes only into the copy sent to the view, so gifsSubject never stores it
            // and appending pages does not duplicate it. An empty list is shown without a header.
            if (it.isNotEmpty() && it[0] !is Gif.GifHeader) {
                gifs.add(0, Gif.GifHeader())
            }

            gifs
        }.subscribe {
            view.displayGifItems(it)
        }.disposedBy(view)

        // withLatestFrom drops triggers until gifSearchQuerySubject has emitted at least once.
        view.loadGifsTrigger.withLatestFrom(gifsListSubject, view.gifSearchQuerySubject, { _, gifsList, searchQuery ->
            Pair(gifsList, searchQuery)
        }).flatMap { gifListOriginData ->
            // A blank query outside of trending, or a changed search query, starts loading from the beginning
            val nextPosition = if ((gifListOriginData.second.isBlank() && gifListOriginData.first.type != GifInfo.QueryType.TRENDING)
                    || (gifListOriginData.second.isNotBlank() && gifListOriginData.second != gifListOriginData.first.searchQuery))
                "" else gifListOriginData.first.nextPosition

            getGifsListOperation.invoke(GetGifsListRequest(gifListOriginData.second, position = nextPosition))
                    .runWith(view, true, false, true)
                    .map {
                        // Storing the page here lets the next trigger continue from its
                        // nextPosition.
                        gifsListSubject.onNext(it)
                        it
                    }
                    .map {
                        // Pairs the new page with the previous one so continuesPreviousList can
                        // compare their type and query.
                        Pair(it, gifListOriginData.first)
                    }
        }.withLatestFrom(gifsSubject, { gifListDataPair, gifsList ->
            val gifsToDisplay = mutableListOf<Gif>()

            if (continuesPreviousList(gifListDataPair)) {

                gifsToDisplay.addAll(gifsList)
            }

            // When the pages do not continue each other, only these rows are kept and the earlier
            // list is replaced.
            gifsToDisplay.addAll(sortGifItemsForDisplaying(gifListDataPair.first.items))

            gifsToDisplay
        }).subscribe(gifsSubject::onNext).disposedBy(view)


        view.gifSendTrigger.map { gifImage ->
            view.hideGifs()
            // Sends the GIF url as a PostResource; nothing is sent when no callback is set.
            view.onGifSelected?.invoke(PostResource(gifImage.url))
        }.subscribe().disposedBy(view)

    }

    // True when the newly loaded list continues the previously loaded one (same trending feed or same search query)
    private fun continuesPreviousList(pair: Pair<GifsList, GifsList>): Boolean {
        return (pair.first.type == GifInfo.QueryType.TRENDING && pair.second.type == GifInfo.QueryType.TRENDING)
                || (pair.first.type == GifInfo.QueryType.SEARCH && pair.second.type == GifInfo.QueryType.SEARCH && pair.first.searchQuery == pair.second.searchQuery)
    }

    private fun sortGifItemsForDisplaying(items: List<GifInfo>): List<Gif> {
        val gifsForDisplaying = mutableListOf<Gif>()
        val itemsToSort = items.toMutableList()

        // Rows of three are taken while more than three items remain, so the final row holds one
        // to three items. An empty input yields no rows.
        while (itemsToSort.size > 3) {
            val itemsForCurrentRow = getThreeBestItemsForRow(itemsToSort)

            gifsForDisplaying.add(itemsForCurrentRow)

            // remove drops the first equal element, taking each chosen item out of the pool.
            itemsForCurrentRow.gifsInfo.forEach { gifInfo ->
                itemsToSort.remove(gifInfo)
            }
        }

        if (itemsToSort.size != 0) {

            val itemsForLastRow = itemsToSort.map { it }.toMutableList()
            val fillerItem = Gif.GifItem(itemsForLastRow)

            gifsForDisplaying.add(fillerItem)
        }

        return gifsForDisplaying
    }


    // Takes the first two items plus the one whose aspect ratio brings the row's total closest to 3
    private fun getThreeBestItemsForRow(items: MutableList<GifInfo>): Gif.GifItem {
        val itemsForCurrentRowIndices = mutableListOf<Int>()

        val aspectRatios: FloatArray = FloatArray(items.size)

        for (i in 0 until items.size) {
            val item = items[i]
            aspectRatios[i] = item.width.toFloat() / item.height
        }

        // The large start value makes the first candidate always win. The caller passes more than
        // three items, so at least indices 2 and 3 are tried.
        var currentMinimalDeviationFrom3 = 100f
        var indexAdded2 = 0

        for (i in 2 until items.size) {
            // Example: ratios 1.0 and 0.8 with candidates 1.5 and 1.2 give sums 3.3 and 3.0. The
            // 1.2 item is picked with deviation 0, and on ties the strict < keeps the earlier
            // index.
            val heightDeviation = 3 - (aspectRatios[0] + aspectRatios[1] + aspectRatios[i])

            if (abs(heightDeviation) < currentMinimalDeviationFrom3) {
                currentMinimalDeviationFrom3 = abs(heightDeviation)
                indexAdded2 = i
            }
        }

        itemsForCurrentRowIndices.add(0)
        itemsForCurrentRowIndices.add(1)
        itemsForCurrentRowIndices.add(indexAdded2)

        return Gif.GifItem(itemsForCurrentRowIndices.map { items[it] })
    }

}
