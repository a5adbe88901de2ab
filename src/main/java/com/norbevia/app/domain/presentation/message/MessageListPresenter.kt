/*
 * Drives a chat screen by wiring the view's triggers into Rx subjects that hold the loaded message
 * pages. It turns those pages into display items with day headers and footers, sends messages of
 * several kinds, listens on a socket channel for incoming messages, and pages a grid of GIFs.
 * pagesItemsSubject is the shared state: page loads write into it after merging all pages into
 * one, and socket messages are appended to its first page. A send only goes out once at least one
 * page has loaded, because each request reads the content of the last page.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.domain.structure.model.Attachment
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.domain.structure.request.AddMessageRequest
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import com.vinted.actioncable.client.kotlin.Channel
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * The three operations run through runWith for page loads, sends and GIF fetches, and the
 * attachment opener receives tapped images.
 */
class MessageListPresenter(
        private val attachmentOpener: AttachmentOpener,
        private val getMessageListOperation: Operation<GetPageRequest<GetMessageListRequest>, Page<MessageList>>,
        private val addMessageOperation: Operation<AddMessageRequest, List<MessageList.Item>>,
        private val getGifsListOperation: Operation<GetGifsListRequest, GifsList>
) : Presenter<MessageListView>() {

    /**
     * Builds every stream for one view, and the subjects are local, so this state lives only as
     * long as this subscription.
     */
    override fun onSubscribed(view: MessageListView) {
        // Holds the loaded pages and starts empty; while it is empty, sends and further page loads
        // are held back.
        val pagesItemsSubject = BehaviorSubject.createDefault<List<Page<MessageList>>>(emptyList())
        // Receives only socket updates, so its subscriber can scroll to the newest message without
        // scrolling on ordinary page loads.
        val pagesItemsSubjectNew = BehaviorSubject.createDefault<List<Page<MessageList>>>(emptyList())
        val messageSendTrigger = BehaviorSubject.create<AddMessageRequest>()
        val loadMoreTrigger = BehaviorSubject.create<GetPageRequest<GetMessageListRequest>>()
        val messageListRequest = view.request
        // Remembers the last GIF response; it starts with no items, so the first load always
        // builds a request without a position.
        val previousGifsInformationSubject = BehaviorSubject.createDefault(GifsList(listOf(), ""))
        // Holds the GIF rows currently shown, so a later response can append to them or replace
        // them.
        val gifsDisplaySubject = BehaviorSubject.createDefault(listOf<Gif>())

        gifsDisplaySubject
                .map(GifListWithHeader)
                .subscribe(view::displayGifItems)
                .disposedBy(view)

        // Flattens every page into one list before converting it; distinctUntilChanged skips a
        // redraw when the converted items are equal to the last ones.
        val conversationItemsObservable = pagesItemsSubject
                .map { it.flatMap { it.content.items } }
                .map { listToItems(it, view.timezone) }
                .distinctUntilChanged()

        val newMessagesOnlyObservable = pagesItemsSubjectNew.map { it.flatMap { it.content.items } }
                .map {listToItems(it,view.timezone) }
                .distinctUntilChanged()



        conversationItemsObservable
                .threadWith(view)
                .subscribe(view::displayItems)
                .disposedBy(view)

        // The client's name titles the conversation.
        pagesItemsSubject.map { pages -> pages.flatMap { it.content.participants }.firstOrNull { !it.isCoach }?.name.orEmpty() }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .threadWith(view)
                .subscribe(view::setName)
                .disposedBy(view)



        // Socket updates take this path, so the list is redrawn and also jumps to the bottom.
        newMessagesOnlyObservable
                .threadWith(view)
                .doOnNext { view.scrollToBottom(true) }
                .subscribe(view::displayItems)
                .disposedBy(view)


        // Each send request runs the add operation, then the returned items are merged into the
        // first of the latest pages through addMessages and the view scrolls down.
        messageSendTrigger.flatMap { request -> addMessageOperation(request).runWith(view, true, false, true) }
                .withLatestFrom(pagesItemsSubject) { addedItems, pages -> addMessages(addedItems, pages) }
                .doOnNext { view.scrollToBottom(true) }
                .subscribe()
                .disposedBy(view)

        // A page request reads the pages loaded so far; the fetched page is appended to them, or
        // becomes the only page when none are loaded, and the list is then merged and published as
        // the new state.
        loadMoreTrigger
                .withLatestFrom(pagesItemsSubject) { pageRequest, t: List<Page<MessageList>> ->
                    getMessageListOperation(pageRequest).runWith(view, true, t.isEmpty(), true).map { requestedPage ->
                        if (t.isNotEmpty()) {
                            // For example, with a merged page numbered 2 loaded and page 3
                            // fetched, the list becomes [2, 3], which the merge turns into one
                            // page numbered 3.
                            t.toMutableList().also { it.add(requestedPage) }
                        } else {
                            listOf(requestedPage)
                        }
                    }
                }.flatMap { it }
                .map { it.mergeMessagesWithDates() }
                // Two pages or fewer count as short, and are shown from the bottom.
                .doOnNext { if (it.last().pageNumber <= 1) view.scrollToBottom(true) }
                .subscribe(pagesItemsSubject)

        // The first page holds the newest messages, so it is asked for again to load new ones.
        view.loadNewTrigger
                .map { GetPageRequest(view.request, 0, PAGE_SIZE) }
                .subscribe(loadMoreTrigger)

        // More pages are asked for only after the first page is in, following the last page's
        // number.
        view.loadMoreTrigger
                .withLatestFrom(pagesItemsSubject) { _, pages -> pages }
                .filter { it.isNotEmpty() }
                .map { pages ->
                    GetPageRequest(
                            view.request,
                            pages[pages.size - 1].pageNumber + 1,
                            PAGE_SIZE
                    )
                }
                .subscribe(loadMoreTrigger)


        // Only image content opens an attachment; any other content fails the safe cast and yields
        // an empty stream, so nothing opens.
        view.itemClickTrigger
                .flatMap(ItemContentMapper)
                .flatMap { Observable.fromIterable(listOfNotNull(it as? MessageList.Content.Image)) }
                .map {
                    // The image URL is the only source for the opened attachment.
                    Attachment("", it.url)
                }
                .subscribe(attachmentOpener::open).disposedBy(view)


        // Send stays disabled while the input is empty or only whitespace.
        view.messageInputTrigger
                .map { it.toString().isNotBlank() }
                .subscribe(view::setSendEnabled).disposedBy(view)

        // Pairs the latest input text with the latest non-empty pages, and
        // TextMessageRequestBuilder turns that pair into a send request.
        view.messageSendTrigger.withLatestFrom(view.messageInputTrigger) { _, m -> m.toString() }
                .withLatestFrom(pagesItemsSubject.filter { it.isNotEmpty() })
                .map(TextMessageRequestBuilder(view))
                .subscribe(messageSendTrigger)


        // Photo, video, audio and GIF sends all attach the last page's content; a trigger that
        // fires before the first page arrives is dropped by the filter.
        view.photoSendTrigger.withLatestFrom(pagesItemsSubject.filter { it.isNotEmpty() })
                .map { (photo, pages) -> AddMessageRequest.Image(view.request, pages.last().content, photo) }
                .subscribe(messageSendTrigger)

        view.videoSendTrigger.withLatestFrom(pagesItemsSubject.filter { it.isNotEmpty() })
                .map { (video, pages) -> AddMessageRequest.Video(view.request, pages.last().content, video) }
                .subscribe(messageSendTrigger)


        view.audioSendTrigger.withLatestFrom(pagesItemsSubject.filter { it.isNotEmpty() })
                .map { (audio, pages) -> AddMessageRequest.Audio(view.request, pages.last().content, audio.audio, audio.duration) }
                .subscribe(messageSendTrigger)


        view.gifSendTrigger.withLatestFrom(pagesItemsSubject.filter { it.isNotEmpty() })
                .map { (gif, pages) -> AddMessageRequest.GIF(view.request, pages.last().content, gif.url) }
                .subscribe(messageSendTrigger)


        // Client requests subscribe to one fixed thread id and coach requests to their
        // conversation id; this id also decides ownership and badge updates.
        val clientThreadId = when (messageListRequest) {
            is GetMessageListRequest.Client -> {
                val clientThreadId = "CLIENT"
                clientThreadId
            }
            is GetMessageListRequest.Coach -> messageListRequest.conversationId
        }


        // The subscription is removed from the shared consumer when the view is disposed.
        val messageThreadChannel = Channel("MessageThreadChannel", mapOf("id" to clientThreadId))
        val subscription = SocketPresenter.consumer.subscriptions.create(messageThreadChannel)
        Disposables.fromAction { SocketPresenter.consumer.subscriptions.remove(subscription) }
                .disposedBy(view)

        // The payload is cast to a map, and its action field decides how the payload is handled.
        subscription.setOnReceived { it1 ->
            val data = it1 as Map<String, Any?>
            val type = data["action"] as String

            var incomingItem: MessageList.Item? = null

            // A new message is appended to the first page with distinct dropping exact repeats,
            // then pushed to both subjects; if no page has loaded yet, the message is not shown.
            if (type == "new_message") {
                val newItem = messageToItem(data["message"] as Map<String, Any>, clientThreadId)
                incomingItem = newItem
                val incomingItems = listOf(newItem)
                val messages =
                        pagesItemsSubject.value?.toMutableList()
                if (!messages.isNullOrEmpty()) {
                    val pageWithIncommingItems = messages[0]
                    val finalPageWithIncommingItems = pageWithIncommingItems.copy(
                            content = pageWithIncommingItems.content.copy(
                                    items = pageWithIncommingItems.content.items.toMutableList().plus(incomingItems).distinct().toList()
                            )
                    )
                    messages[0] = finalPageWithIncommingItems
                    // Both subjects get the same list: the new-only one drives the scroll, and the
                    // main one stays the state that later sends and page loads read.
                    pagesItemsSubjectNew.onNext(messages)
                    pagesItemsSubject.onNext(messages)
                }
            }


            // Badges update only in the client thread and only for messages that are not the
            // user's own; the count is read as a Double and truncated to an Int.
            if (clientThreadId == "CLIENT" && incomingItem?.isOwn == false) {
                val badgetCount = (data["badgetCount"] as Double).toInt()
                view.broadCastClientbadge(badgetCount.toString())
            }

        }


        val loadGifTrigger = view.loadGifsTrigger
        val searchGifTrigger = view.gifSearchQuerySubject

        // Each load trigger pairs the previous response with the current query; a fresh request of
        // 20 starts when nothing is loaded yet or the query has changed.
        loadGifTrigger.withLatestFrom(previousGifsInformationSubject, searchGifTrigger) {_, previousGifsInformation, searchQuery ->
            val request = if (previousGifsInformation.items.isEmpty() || searchQuery != previousGifsInformation.searchQuery)  {
                GetGifsListRequest(searchQuery, 20)
            } else {
                // Otherwise the next page of 20 of the same listing starts where the last page
                // ended.
                GetGifsListRequest(searchQuery, 20, previousGifsInformation.nextPosition)
            }
            // The previous response is carried along so the next step can compare it with the new
            // one.
            return@withLatestFrom Pair(previousGifsInformation, request)
        }
                .flatMap { pair ->
                    getGifsListOperation(pair.second).runWith(view, true, false)
                            .doOnNext {
                                // Stored as soon as it arrives, so the next load continues from
                                // this response's position.
                                previousGifsInformationSubject.onNext(it)
                            }
                            .map { it to pair.first }
                }
                .withLatestFrom(gifsDisplaySubject) { newGifsInformation, previousGifsToDisplay ->
                    val gifsToDisplay = mutableListOf<Gif>()
                    // Rows are appended when both responses are trending, or both are searches for
                    // the same query; otherwise the grid is replaced. For example, searching the
                    // same query again appends, while a new query replaces.
                    if (newGifsInformation.first.type == GifInfo.QueryType.TRENDING && newGifsInformation.second.type == GifInfo.QueryType.TRENDING
                            || newGifsInformation.first.type == GifInfo.QueryType.SEARCH && newGifsInformation.second.type == GifInfo.QueryType.SEARCH && newGifsInformation.first.searchQuery == newGifsInformation.second.searchQuery) {
                        gifsToDisplay.addAll(previousGifsToDisplay)
                    }
                    gifsToDisplay.addAll(sortGifItemsForDisplaying(newGifsInformation.first.items))
                    return@withLatestFrom gifsToDisplay
                }
                .subscribe(gifsDisplaySubject)

    }

    /**
     * Builds rows of three while more than three items remain; the last one to three items form a
     * final row. For example, seven items become rows of 3, 3 and 1.
     */
    private fun sortGifItemsForDisplaying(gifsInfo: List<GifInfo>): List<Gif> {
        val resultGifsList = mutableListOf<Gif>()
        val modifiedGifsInfo = gifsInfo.toMutableList()
        while (modifiedGifsInfo.size > 3) {
            val row = getThreeBestItemsForRow(modifiedGifsInfo)
            resultGifsList.add(row)
            row.gifsInfo.forEach { gifInfo ->
                modifiedGifsInfo.remove(gifInfo)
            }
        }
        // The leftover items keep their order in the final row.
        if (modifiedGifsInfo.size != 0) {
            val leftGifItems = mutableListOf<GifInfo>()
            modifiedGifsInfo.map {
                leftGifItems.add(it)
            }
            val row = Gif.GifItem(leftGifItems)
            resultGifsList.add(row)
        }
        return resultGifsList
    }

    // Picks the first two items plus the one whose aspect ratio brings the row's total closest to 3.
    private fun getThreeBestItemsForRow(gifsInfo: List<GifInfo>) : Gif.GifItem {
        // Each ratio is width over a float height, so a zero height gives an infinite or NaN ratio
        // instead of an exception.
        val dimensions = Array(gifsInfo.size) {0f}
        gifsInfo.mapIndexed { index, gifInfo ->
            dimensions[index] = gifInfo.width/gifInfo.height.toFloat()
        }
        // Starts high, so the first candidate whose distance is under 100 is taken.
        var closest = 100f
        var resultSecondInRow = 0
        // For example, ratios 1.0 and 0.5 with candidates 2.0 and 1.4 give sums 3.5 and 2.9,
        // distances 0.5 and 0.1, so the second candidate wins; strict less-than keeps the earliest
        // on ties.
        for (i in 2 until gifsInfo.size) {
            val closestToThree = 3 - (dimensions[0] + dimensions[1] + dimensions[i])
            if (abs(closestToThree) < closest) {
                closest = abs(closestToThree)
                resultSecondInRow = i
            }
        }
        val result = arrayOf(gifsInfo[0] , gifsInfo[1], gifsInfo[resultSecondInRow])
        return Gif.GifItem(result.toList())
    }

    /**
     * Walks the items in list order: a day header goes before an item whose day differs from the
     * item before it, and another person's message shows its avatar and footer only when it is the
     * last of a run by the same name on the same day.
     */
    private fun listToItems(pageItems: List<MessageList.Item>, timeZone: TimeZone): List<MessageListView.Item> {
        val items = mutableListOf<MessageListView.Item>()
        pageItems.forEachIndexed { index, item ->
            val olderItem = pageItems.getOrNull(index - 1)
            val newerItem = pageItems.getOrNull(index + 1)
            val day = CalendarDay(item.date, timeZone)
            // For example, two messages from one name on the same day give the first no avatar and
            // the second both an avatar and a footer.
            val displayAvatar = newerItem == null || newerItem.name != item.name || CalendarDay(newerItem.date, timeZone) != day

            if (olderItem == null || CalendarDay(olderItem.date, timeZone) != day) {
                items.add(MessageListView.Item.Header(day))
            }

            // The user's own messages never get an avatar or a footer.
            if (item.isOwn) {
                items.add(MessageListView.Item.OwnMessage(item.id, item.content))
            } else {
                items.add(MessageListView.Item.OtherMessage(item.id, item.content, item.avatarUrl.takeIf { displayAvatar }))
                if (displayAvatar) {
                    items.add(MessageListView.Item.Footer(item.name, item.date, item.isCoach))
                }
            }
        }
        return items
    }

    // All pages become one, its messages without repeats and in date order, numbered as the oldest
    // page loaded so that the next page follows it.
    private fun List<Page<MessageList>>.mergeMessagesWithDates(): List<Page<MessageList>> {
        // An empty list is returned as is; the highest page number is taken as the oldest page.
        val oldest = maxByOrNull { it.pageNumber } ?: return this
        // When ids repeat, distinctBy keeps the first occurrence, then the messages are sorted by
        // date.
        val items = flatMap { it.content.items }.distinctBy { it.id }.sortedBy { it.date }
        return listOf(oldest.copy(content = MessageList(flatMap { it.content.participants }.distinct(), items)))
    }

    /**
     * Expects at least one page, since it reads the first one; the new items are appended to the
     * end of that page without removing repeats.
     */
    private fun addMessages(newItems: List<MessageList.Item>, prevItems: List<Page<MessageList>>): List<Page<MessageList>> {
        val pages = prevItems.toMutableList()
        val firstPage = pages[0]
        val firstPageWithNewItems = firstPage.copy(
                content = firstPage.content.copy(
                        items = firstPage.content.items.toMutableList().apply {
                            addAll(newItems)
                        }
                )
        )
        pages[0] = firstPageWithNewItems
        return pages
    }

    /**
     * Builds an item from a socket message: the id is the numeric id followed by a dash, with a
     * further suffix added for media content.
     */
    private fun messageToItem(message: Map<String, Any>, threadId: String): MessageList.Item {
        var newId = (message["id"] as Double).toInt().toString() + "-"
        var newName = "${message["first_name"] as String} ${message["last_name"] as String}"
        val newAvatar = message["avatar_url"] as String
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        formatter.timeZone = TimeZones.UTC
        // Keeps the first 23 characters, which match the pattern through milliseconds, and the
        // formatter's UTC zone sets how the time is read.
        val newDate = formatter.parse((message["created_at"] as String).slice(0..22) + "Z")
        val newContent: MessageList.Content
        // The checks run in order: image, video, audio, GIF, then text. The video and audio URLs
        // are read from the image_url field.
        if (message["has_image"] as Boolean) {
            newContent = MessageList.Content.Image(message["image_url"] as String, message["image_url"] as String)
            newId += "content"
        } else if (message["has_video"] as Boolean) {
            newContent = MessageList.Content.Video(message["image_url"] as String)
            newId += "content"
        } else if (message["has_audio"] as Boolean) {
            newContent = MessageList.Content.Audio(message["image_url"] as String, (message["duration"] as Double).toInt())
            newId += "content"
        } else if (!(message["gif_url"] as String?).isNullOrBlank()) {
            newContent = MessageList.Content.GIF(message["gif_url"] as String)
            newId += "content"
        } else {
            newContent = MessageList.Content.Text(message["mobile_body"] as String)
        }
        val amIcoach = message["participant_type"] == "COACH"
        // In the client thread a message is the user's own when it is not from a coach; in a coach
        // thread, when it is.
        val isOwn =  if (threadId == "CLIENT") !amIcoach else amIcoach
        return MessageList.Item(newId, newName, newDate!!, newAvatar, newContent, amIcoach, isOwn)
    }

    companion object {
        /**
         * Used as the size of every message page request.
         */
        const val PAGE_SIZE = 16
    }
}
