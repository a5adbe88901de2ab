/*
 * Drives MessageListPresenter through a fake view. The get-page operation answers from a fixed map
 * of pages, the send operation records its requests and emits nothing, and the GIF operation emits
 * nothing. The test pushes load, input and send triggers into the view's subjects. It then checks
 * three things: which page numbers were asked for, the merged list the view received, and what
 * sending does to the input box and the GIF list.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.FakeView
import com.norbevia.app.domain.presentation.operation
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.AddMessageRequest
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import com.vinted.actioncable.client.kotlin.ActionCable
import com.vinted.actioncable.client.kotlin.Consumer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URI
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * The conversation: pages of messages loaded newest first, shown as one list in date order with a
 * header for each day.
 */
class MessagePagesTest {

    /**
     * Records what the presenter hands it (items, input text, GIFs) and exposes the subjects the
     * test pushes into. The typed text goes through a BehaviorSubject, so the latest value is
     * still held when the send trigger fires later.
     */
    private class Messages : FakeView(), MessageListView {
        override val loadNewTrigger = PublishSubject.create<Unit>()
        override val loadMoreTrigger = PublishSubject.create<Unit>()
        override val messageInputTrigger = BehaviorSubject.create<String>()
        override val messageSendTrigger = PublishSubject.create<Unit>()
        override val photoSendTrigger = PublishSubject.create<String>()
        override val videoSendTrigger = PublishSubject.create<String>()
        override val audioSendTrigger = PublishSubject.create<AudioContent>()
        override val itemClickTrigger = PublishSubject.create<MessageListView.Item>()
        override val loadGifsTrigger = PublishSubject.create<Unit>()
        override val gifSearchQuerySubject = BehaviorSubject.createDefault("")
        override val gifCountSubject = BehaviorSubject.createDefault(0)
        override val gifSendTrigger = PublishSubject.create<GifInfo>()
        override val request = GetMessageListRequest.Client
        /**
         * Matches the UTC parse format below. In a zone east of UTC, the message at 2024-05-01
         * 23:30 would fall on May 2 and move under the second header.
         */
        override val timezone: TimeZone = TimeZone.getTimeZone("UTC")
        var items = listOf<MessageListView.Item>()
        /**
         * Starts non-empty, so the later check for "" shows that setMessage was really called with
         * empty text.
         */
        var input = "typed"
        var gifs = listOf<Gif>()
        override fun setName(name: String) {}
        override fun setMessage(text: String) { input = text }
        override fun setSendEnabled(enabled: Boolean) {}
        override fun displayItems(items: List<MessageListView.Item>) { this.items = items }
        override fun displayGifItems(items: List<Gif>) { gifs = items }
        override fun broadCastClientbadge(badge: String) {}
        override fun scrollToBottom(smooth: Boolean) {}
    }

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Each message carries its id as its text, so the expected OwnMessage items can be built from
     * the id alone.
     */
    private fun message(id: String, at: String) = MessageList.Item(id, "Ana", format.parse(at), "", MessageList.Content.Text(id), false, true)
    /**
     * Gives page 0 and page 1 the two boolean flags in opposite states, with 16 as the fixed third
     * value.
     */
    private fun page(number: Int, vararg items: MessageList.Item) = Page(MessageList(emptyList(), items.toList()), number, 16, number == 0, number == 1)

    @Test
    fun `pages merge oldest first without repeats, with a header for each day, a sent text empties the box, and no GIFs keep the search header`() {
        // Set before the presenter is built. It points at port 1 on the loopback address, so no
        // live socket answers during the test.
        SocketPresenter.consumer = ActionCable.createConsumer(URI("ws://127.0.0.1:1/cable"), Consumer.Options())
        // Message 3 is on both pages. The merged list must hold it once: page 0 gives 3, 4 and
        // page 1 gives 1, 2, 3, which merge to 1, 2, 3, 4.
        val pages = mapOf(
                0 to page(0, message("3", "2024-05-02 09:00"), message("4", "2024-05-02 10:00")),
                1 to page(1, message("1", "2024-05-01 09:00"), message("2", "2024-05-01 23:30"), message("3", "2024-05-02 09:00")))
        // Records every page request, so the order of page numbers can be checked.
        val asked = mutableListOf<GetPageRequest<GetMessageListRequest>>()
        val sent = mutableListOf<AddMessageRequest>()
        val presenter = MessageListPresenter(AttachmentOpener(object : FileOpener {
                    override fun openImage(name: String, url: String) {}
                    override fun openPDF(name: String, url: String) {}
                    override fun openVideo(name: String, url: String) {}
                    override fun openDownload(url: String) {}
                }),
                operation { asked += it; Observable.just(pages.getValue(it.pageNumber)) },
                operation<AddMessageRequest, List<MessageList.Item>> { sent += it; Observable.empty() },
                operation<GetGifsListRequest, GifsList> { Observable.empty() })
        val view = Messages()
        presenter.subscribe(view)

        view.loadMoreTrigger.onNext(Unit)
        view.loadNewTrigger.onNext(Unit)
        view.loadMoreTrigger.onNext(Unit)
        view.loadNewTrigger.onNext(Unit)

        // Four triggers lead to only three requests. One of them asks for nothing, and page 0 is
        // asked for twice.
        assertEquals(listOf(0, 1, 0), asked.map { it.pageNumber })
        // CalendarDay takes the month zero-based here: 2024-05-01 is CalendarDay(1, 4, 2024). Each
        // day's header comes before its messages, oldest first.
        assertEquals(listOf(
                MessageListView.Item.Header(CalendarDay(1, 4, 2024)), own("1"), own("2"),
                MessageListView.Item.Header(CalendarDay(2, 4, 2024)), own("3"), own("4")), view.items)
        // The text goes in first, so the BehaviorSubject holds "Hi" when the send trigger fires.
        view.messageInputTrigger.onNext("Hi")
        view.messageSendTrigger.onNext(Unit)
        assertEquals("Hi", (sent.single() as AddMessageRequest.Text).content)
        // The box is emptied after a send even though the send operation emitted nothing.
        assertEquals("", view.input)
        assertEquals(listOf(Gif.GifHeader()), view.gifs)
        // The FakeView collects errors. An empty list means no trigger or operation failed.
        assertEquals(emptyList<Throwable>(), view.errors)
    }

    /**
     * The shape the presenter is expected to give each of these messages in the view list.
     */
    private fun own(id: String) = MessageListView.Item.OwnMessage(id, MessageList.Content.Text(id))
}
