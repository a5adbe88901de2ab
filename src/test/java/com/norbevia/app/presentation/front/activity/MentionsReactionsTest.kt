/*
 * Checks the mentions and reactions screen, reached from the communities list, against data seeded
 * into the test server's database. The test adds one post that mentions user 42, opens the screen
 * and reads each row's description. It then follows one row through post details to the
 * community's comment thread, chaining next from each screen to the one it starts.
 */
package com.norbevia.app.presentation.front.activity

import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.stubserver.Post
import com.norbevia.stubserver.ts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A member's mentions and reactions, reached from the communities list, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MentionsReactionsTest : CommunityTest() {

    @Test
    fun `my mentions list who named me where, and open the post in its own community`() {
        // The post sits in community 2, is written by user 43 and names user 42 through both the
        // @[uid=42] markup and mentionedMembers. Together with the seeded data this makes the four
        // rows awaited below.
        server.db.posts += Post().apply {
            id = server.db.id(); communityId = 2; userId = 43; description = "Soup, @[uid=42]"; mentionedMembers = mutableListOf(42)
            createdAt = ts(); updatedAt = createdAt
        }
        val main = openFromList(NorbeViaApplication.instance.getString(R.string.mentions_and_reactions))
        val mentions = next<MentionsReactionsActivity>(main)
        val list = mentions.binding.recycler
        until { rows(list).size == 4 }
        val texts = rows(list).map { it.findViewById<TextView>(R.id.description).text.toString() }
        // Three of the four descriptions end with one community's title. The single row ending
        // with the other title must be the added post, and it is expected to start with its
        // author's name.
        assertEquals(3, texts.count { it.endsWith("Runners") })
        val veterans = rows(list).single { it.findViewById<TextView>(R.id.description).text.endsWith("Coach veteran chat") }
        assertEquals(true, veterans.findViewById<TextView>(R.id.description).text.startsWith("Carl"))

        // Tapping the row leads through the post details screen, which in turn starts the comment
        // thread. That is why next is called on details rather than on mentions.
        veterans.performClick()
        val details = next<PostDetailsActivity>(mentions)
        val thread = next<CommunityCommentsActivity>(details)
        assertEquals("Coach veteran chat", thread.community!!.title)
        waitPost(thread.binding.recycler, "Soup")
        // The thread has loaded by this point. The dialog check also covers the loader the details
        // screen showed on its way through.
        until { ShadowDialog.getShownDialogs().none { it is LoaderDialog && it.isShowing } } // the details screen's loader is gone too
    }
}
