/*
 * Declares what the conversation list presenter consumes and calls: user event streams, display
 * and navigation calls, and the status buttons and tabs.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.domain.structure.request.GetMessageListRequest

import io.reactivex.Observable

interface ConversationListView : View {

    val searchValueTrigger: Observable<String>

    val reloadTrigger: Observable<Boolean>

    val itemClickTrigger: Observable<ConversationList.Item>

    /**
     * Pairs the clicked row with the status button pressed on it.
     */
    val itemStatusClickTrigger: Observable<Pair<ConversationList.Item, Status>>

    val tabChangeTrigger: Observable<Tab>

    fun displayItems(items: List<ConversationList.Item>)

    fun openMessageList(request: GetMessageListRequest)

    enum class Status {
        UNREAD,
        FOLLOWUP,
        DONE
    }

    /**
     * Tabs filter items by their flags, and INBOX means not done.
     */
    enum class Tab {
        INBOX,
        UNREAD,
        FOLLOW_UP,
        DONE
    }
}
