/*
 * Exercises the coach's conversation list and one conversation. Rows are read through their name
 * views, and server.db.threads is inspected directly, so the Done button and Send are shown to
 * reach the server and not only the screen. The first test filters by tab and search, then marks a
 * conversation done and finds it again on another tab. The second test goes from a list row into
 * CoachMessageListActivity, finds its MessageListFragment and sends a message.
 */
package com.norbevia.app.presentation.front.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.presentation.CoachAppTest
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coach's Messages tab: conversations, their status, and a conversation's messages. */
@RunWith(RobolectricTestRunner::class)
class CoachInboxTest : CoachAppTest() {

    /**
     * Reads only attached children, that is the rows laid out on screen; a child without a name
     * view would throw on its text.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun `the inbox lists, filters and searches conversations, and marks one done`() {
        val inbox = startCoach().fragment<ConversationListFragment>()
        val list = inbox.binding.recycler
        // Both conversations must be laid out before their order is compared.
        until { list.childCount == 2 }
        assertEquals(listOf("Carl Diaz", "Ana Lopez"), list.names())

        // Tab 1 narrows the list to a single conversation.
        inbox.binding.tabs.getTabAt(1)!!.select()
        until { list.names() == listOf("Carl Diaz") }
        inbox.binding.tabs.getTabAt(0)!!.select()
        // The search runs on tab 0 and leaves one row, so the Done button below belongs to that
        // conversation.
        inbox.binding.inputSearch.setText("ana")
        until { list.names() == listOf("Ana Lopez") }

        // Done is pressed on the only remaining row, which belongs to member 42's thread.
        list.getChildAt(0).findViewById<View>(R.id.buttonDone).performClick()
        // The server's thread must record done before the row leaves the list.
        until { server.db.threads.first { it.memberId == 42 }.done }
        until { list.childCount == 0 }
        // Tab 3 shows the conversation just marked done; the earlier search is still applied.
        inbox.binding.tabs.getTabAt(3)!!.select()
        until { list.names() == listOf("Ana Lopez") }
    }

    @Test
    fun `a conversation opens its messages and the coach's message reaches the server`() {
        val main = startCoach()
        val list = main.fragment<ConversationListFragment>().binding.recycler
        until { list.childCount == 2 }
        // Child 1 is the second row, whose thread belongs to member 42.
        list.getChildAt(1).findViewById<View>(R.id.containerItem).performClick()
        val chat = next<CoachMessageListActivity>(main)
        val messages = chat.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().first()
        // Waits for the adapter to hold messages before the title and input are used.
        until { messages.binding.recycler.adapter!!.itemCount > 0 }
        assertEquals("Ana Lopez", chat.binding.toolbarTitle.text.toString())

        messages.binding.inputMessage.setText("See you Thursday")
        messages.binding.buttonSend.performClick()
        // Both conditions are needed: the server has stored the text, and the input box has been
        // cleared after the send.
        until { server.db.threads.first { it.memberId == 42 }.messages.last().body == "See you Thursday" && messages.binding.inputMessage.text.isEmpty() }
        // Sender 7 is the coach account, the same user id that MessageListFragmentTest's coachSays
        // issues a token for.
        assertEquals(7, server.db.threads.first { it.memberId == 42 }.messages.last().senderId)
    }
}
