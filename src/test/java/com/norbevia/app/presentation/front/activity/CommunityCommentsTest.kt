/*
 * Tests comments on community posts, made both from the feed footer and from a post's thread. The
 * tests send a comment with a photo, then one with a GIF and a mention; they edit and delete an
 * own comment and report another member's posts. A comment is a post whose parentId names the
 * commented post, and comments(of) filters server.db on that. openThread opens Runners, taps a
 * post's comment area, and returns once the thread lists more than one row. type inserts text at
 * the cursor of the focused field instead of replacing its content.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import android.widget.EditText
import com.norbevia.app.R
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.stubserver.Post
import com.norbevia.stubserver.ts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Comments of a member's community posts, from the feed and from a post's thread, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class CommunityCommentsTest : CommunityTest() {

    private fun comments(of: Int) = server.db.posts.filter { it.parentId == of }

    /** Opens Runners and then the thread of the post whose text starts with [text]. */
    private fun openThread(text: String): CommunityCommentsActivity {
        val community = openCommunity()
        waitPost(community.binding.recycler, text).findViewById<View>(R.id.comment_container).performClick()
        // More than one row means the thread shows the post and at least one comment.
        return next<CommunityCommentsActivity>(community).also { t -> until { rows(t.binding.recycler).size > 1 } }
    }

    private fun type(input: EditText, text: String) {
        input.requestFocus()
        // selectionStart is -1 when the field has no selection, so it is raised to 0 before
        // inserting.
        input.text.insert(input.selectionStart.coerceAtLeast(0), text)
    }

    @Test
    fun `a post's thread shows all its comments`() {
        (1..4).forEach { n ->
            server.db.posts += Post().apply { id = server.db.id(); communityId = 1; userId = 43; parentId = 103; description = "Tip $n"; createdAt = ts(); updatedAt = createdAt }
        }
        val thread = openThread("Any tips")
        // Six items are the post, its existing comment and the four added ones.
        until { thread.binding.recycler.adapter!!.itemCount == 6 }
        listOf("Any tips", "Rest, ice", "Tip 1", "Tip 4").forEach { waitPost(thread.binding.recycler, it) }
    }

    @Test
    fun `a comment typed under a post in the feed is sent with its photo`() {
        val community = openCommunity()
        val list = community.binding.recycler
        // Footers are the feed rows that carry an inputMessage, one under each post shown. They
        // are looked up again on every use because rows can be rebound as the list changes.
        fun footers() = rows(list).filter { it.findViewById<View>(R.id.inputMessage) != null }
        fun footer() = footers().first()
        type(footers()[1].findViewById(R.id.inputMessage), "Great pace Carl")
        footers()[1].findViewById<View>(R.id.buttonSend).performClick()
        waitPost(list, "Great pace Carl")
        // The photo goes into the first footer, which the server check below ties to post 103.
        footer().findViewById<View>(R.id.addMorePhoto).performClick()
        pickPhoto(community)
        until { footer().findViewById<View>(R.id.resourcePreview).visibility == View.VISIBLE }
        assertEquals("the text sent under another post does not come back", "", footer().findViewById<EditText>(R.id.inputMessage).text.toString())
        type(footer().findViewById(R.id.inputMessage), "Thanks for the tips")
        footer().findViewById<View>(R.id.buttonSend).performClick()
        until { comments(103).any { it.description == "Thanks for the tips" } }
        // Exactly one image on the stored comment shows the picked photo was sent with the text.
        assertEquals(1, comments(103).single { it.description == "Thanks for the tips" }.images.size)
    }

    @Test
    fun `a comment in the thread is sent with a GIF and a mention`() {
        val thread = openThread("Any tips")
        val footer = thread.binding.commentsComponent
        type(footer.inputMessage, " ")
        footer.buttonSend.performClick()
        // A blank comment is still submitted. Waiting for the loader dialog to show and then close
        // ensures the request has ended before the comment count is checked.
        until { ShadowDialog.getLatestDialog() is LoaderDialog }
        until { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("the server refuses an empty comment", 1, comments(103).size)
        // The leftover space is cleared so it does not prefix the next text.
        footer.inputMessage.text.clear()
        footer.addGif.performClick()
        pickGif(thread.binding.gifListView)
        until { footer.resourcePreview.root.visibility == View.VISIBLE }

        type(footer.inputMessage, "Ask @Car")
        val suggestions = footer.mentionsRecycler
        until { suggestions.visibility == View.VISIBLE && rows(suggestions).isNotEmpty() }
        // Picking the first suggestion stores the mention as the token @[uid=43] in the
        // description and adds 43 to mentionedMembers.
        rows(suggestions).first().performClick()
        footer.buttonSend.performClick()

        until { comments(103).any { it.description.startsWith("Ask") } }
        val comment = comments(103).single { it.description.startsWith("Ask") }
        assertEquals("Ask @[uid=43]", comment.description.trim())
        assertEquals(listOf(43), comment.mentionedMembers)
        // The GIF is stored as a single image whose name starts with "gif-".
        assertTrue(comment.images.single().startsWith("gif-"))
    }

    @Test
    fun `my comment is edited, then deleted after confirming, from its options in the thread`() {
        val thread = openThread("Ran my first 5k")
        waitPost(thread.binding.recycler, "Congrats Carl").findViewById<View>(R.id.options).performClick()
        // The edit option fills the input with the comment's text, so the next send updates
        // comment 104 instead of adding one.
        option(thread, R.id.edit)
        val input = thread.binding.commentsComponent.inputMessage
        assertEquals("Congrats Carl!", input.text.toString())
        input.setText("")
        type(input, "Congrats Carl, great pace!")
        thread.binding.commentsComponent.buttonSend.performClick()
        until { server.db.posts.single { it.id == 104 }.description == "Congrats Carl, great pace!" }
        waitPost(thread.binding.recycler, "Congrats Carl, great pace!")
        // After the edit is saved the input is back in create mode. The next send adds a new
        // comment under 101, and 104 keeps its edited text.
        type(input, "See you Sunday")
        thread.binding.commentsComponent.buttonSend.performClick()
        until { comments(101).any { it.description == "See you Sunday" } }
        assertEquals("Congrats Carl, great pace!", server.db.posts.single { it.id == 104 }.description)

        // remove matches by prefix, so "Congrats Carl" still finds the edited comment.
        remove(thread, thread.binding.recycler, "Congrats Carl", 104)
    }

    @Test
    fun `someone else's post is reported with a reason, from the feed and from the thread`() {
        val community = openCommunity()
        waitPost(community.binding.recycler, "Ran my first 5k").findViewById<View>(R.id.options).performClick()
        // The remove option is hidden on someone else's post, leaving report.
        assertEquals(View.GONE, community.findViewById<View>(R.id.remove).visibility)
        option(community, R.id.report)
        // next infers ReportPostActivity from the parameter type of report.
        report(next(community), "Spam link")
        until { server.db.reports.any { it.postId == 101 && it.comment == "Spam link" && it.userId == 42 } }

        waitPost(community.binding.recycler, "Any tips").findViewById<View>(R.id.comment_container).performClick()
        val thread = next<CommunityCommentsActivity>(community)
        waitPost(thread.binding.recycler, "Rest, ice").findViewById<View>(R.id.options).performClick()
        option(thread, R.id.report)
        report(next(thread), "Rude")
        until { server.db.reports.any { it.postId == 105 && it.comment == "Rude" } }
    }

    private fun report(screen: ReportPostActivity, reason: String) {
        // The report button starts disabled. setText turns it on at once, so the following assert
        // needs no wait.
        until { !screen.binding.report.isEnabled }
        screen.binding.postText.setText(reason)
        assertTrue(screen.binding.report.isEnabled)
        screen.binding.report.performClick()
        until { screen.isFinishing }
    }
}
