/*
 * Declares the contract a message-list screen must fulfil. Setters receive state to show (name,
 * draft text, send state, list rows, GIF results, badge text, scroll requests). Observable
 * triggers emit user actions such as loading, typing, sending text, media or GIFs, and tapping
 * rows. The request and timezone values supply configuration, and the sealed Item hierarchy is the
 * set of row kinds the list can display.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.Observable
import java.util.Date
import java.util.TimeZone

interface MessageListView : View {

    // Configuration

    fun setName(name: String)
    fun setMessage(text: String)
    fun setSendEnabled(enabled: Boolean)
    /**
     * Items arrive as one ordered list, so header, message and footer rows are placed by their
     * position in it.
     */
    fun displayItems(items: List<Item>)
    fun displayGifItems(items: List<Gif>)
    fun broadCastClientbadge(badge: String)
    fun scrollToBottom(smooth: Boolean)

    // Triggers
    val loadNewTrigger: Observable<Unit>
    val loadMoreTrigger: Observable<Unit>
    val messageInputTrigger: Observable<String>
    val messageSendTrigger: Observable<Unit>
    val photoSendTrigger: Observable<String>
    val videoSendTrigger: Observable<String>
    val audioSendTrigger: Observable<AudioContent>
    /**
     * Emits the tapped Item itself, so a subscriber can branch on its subclass and read that row's
     * fields.
     */
    val itemClickTrigger: Observable<Item>

    // Gif triggers
    val loadGifsTrigger: Observable<Unit>
    val gifSearchQuerySubject: Observable<String>
    val gifCountSubject: Observable<Int>
    val gifSendTrigger: Observable<GifInfo>

    // Configuration
    val request: GetMessageListRequest
    val timezone: TimeZone

    // Models
    sealed class Item {

        data class Footer(
                val name: String,
                val date: Date,
                val isCoach: Boolean
        ) : Item()

        data class Header(
                val day: CalendarDay
        ) : Item()

        data class OwnMessage(
                val id: String,
                val content: MessageList.Content
        ) : Item()

        /**
         * Unlike OwnMessage, this row carries an avatar URL, which may be null when none is
         * available.
         */
        data class OtherMessage(
                val id: String,
                val content: MessageList.Content,
                val avatarUrl: String?
        ) : Item()
    }
}
