package com.norbevia.app.presentation.logic.manager

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The comment footer under a post: what is typed is sent for the post it was typed into, or for the post being
 * edited.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityFooterManagerTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Default)
    private val footer = LayoutInflater.from(context).inflate(R.layout.community_comment_container, FrameLayout(context), false)
    private val manager = CommunityFooterManager(CommunityResourcesManager(context))
    private val sent = mutableListOf<PostCommentDTO>()

    private fun post(id: Int, description: String = "", resources: List<PostResource>? = null) = Post(
        id, 3, 7, null, description, "", "", 0, false, null, isPinned = false, pinnedBy = null, commentsCount = 0,
        urlContent = emptyList(), resources = resources
    )

    private fun send() = footer.findViewById<View>(R.id.buttonSend).performClick()
    private val input get() = footer.findViewById<MentionsEditText>(R.id.inputMessage)

    @Test
    fun `a comment typed under a post is sent for that post`() {
        val post = post(11)
        manager.configView(footer, post, null, null) { sent += it }
        send()
        assertEquals("nothing is sent before a post is chosen", 0, sent.size)

        input.setText("Nice work")
        send()

        val comment = sent.single()
        assertSame(post, comment.post)
        assertEquals(PostCommentDTO(post, "Nice work", null, false, null), comment)

        manager.resetSelection() // as after a send
        val other = LayoutInflater.from(context).inflate(R.layout.community_comment_container, FrameLayout(context), false)
        manager.configView(other, post(12), null, null) { sent += it }
        other.findViewById<View>(R.id.addMorePhoto).performClick()
        manager.configView(other, post(12), null, null) { sent += it } // rebound after the pick
        assertEquals("a sent text does not come back under another post", "", other.findViewById<MentionsEditText>(R.id.inputMessage).text.toString())
    }

    @Test
    fun `a draft stays with its post while the footer's view is bound to another post and back`() {
        manager.configView(footer, post(11), null, null) { sent += it }
        input.setText("Nice work")
        manager.configView(footer, post(12), null, null) { sent += it } // the row reused while the list scrolls
        manager.configView(footer, post(11), null, null) { sent += it }
        assertEquals("Nice work", input.text.toString())
    }

    @Test
    fun `an edited comment is sent in edit mode with its attachment`() {
        val video = PostResource("https://example.com/a.mp4")
        val edited = post(12, "Before", listOf(video))
        manager.configView(footer, post(11), null, null) { sent += it }

        manager.displayPostToEdit(edited, footer)
        assertEquals("Before", input.text.toString())
        input.setText("After")
        send()

        assertEquals(PostCommentDTO(edited, "After", video, true, null), sent.single())
    }
}
