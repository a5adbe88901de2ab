/*
 * Creates and edits a community post in AddCommunityPostActivity. The new-post test checks that
 * publish stays off for blank text, then resolves a mention. It attaches a photo, a recorded video
 * and three GIFs, and checks that the server receives the media in the order they were added, with
 * the mention stored as a token. The text editor sits inside the postText view, so editor() looks
 * it up by id, and type() inserts at its cursor.
 */
package com.norbevia.app.presentation.front.activity

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.norbevia.app.R
import com.norbevia.app.presentation.NorbeViaApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Writing and editing a post of a member's community, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CommunityPostTest : CommunityTest() {

    private fun AddCommunityPostActivity.editor() = binding.postText.findViewById<EditText>(R.id.text_editor)

    /**
     * Inserts at selectionStart without clamping, so the editor must already have a cursor.
     */
    private fun type(screen: AddCommunityPostActivity, typed: String) = screen.editor().apply { text.insert(selectionStart, typed) }

    @Test
    fun `a new post with a mention, a photo, a video and GIFs is published once it has text`() {
        val community = openCommunity()
        community.binding.addPost.performClick()
        val add = next<AddCommunityPostActivity>(community)

        type(add, "   ")
        // Three spaces are not enough text, so publish stays disabled.
        assertFalse(add.binding.publish.isEnabled)

        type(add, "Track day with @Car")
        val suggestions = add.binding.postText.findViewById<ListView>(R.id.suggestions_list)
        // the members may come after the typing: its last letter is typed again until they are suggested
        until { (suggestions.adapter?.count ?: 0) > 0 || add.editor().text.run { replace(length - 1, length, "r"); false } }
        // performItemClick with a freshly built row view for position 0 selects the first
        // suggested member.
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        // Publish is now enabled because the text has non-blank content.
        assertTrue(add.binding.publish.isEnabled)

        add.binding.addMorePhoto.performClick()
        pickPhoto(add)
        // The photo must reach server.db.files before the preview count is checked.
        until { server.db.files.keys.any { it.endsWith(".jpg") && it.length > 30 } }
        until { add.binding.recycler.adapter!!.itemCount == 1 } // the post keeps its media in the order their uploads answer

        // The camera permission is granted on the application shadow before the video option is
        // chosen.
        shadowOf(NorbeViaApplication.instance).grantPermissions(Manifest.permission.CAMERA)
        add.binding.addMorePhoto.performClick()
        add.findViewById<View>(R.id.videoPickerVideo).performClick()
        val capture = shadowOf(add).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.action)
        // The capture intent names an output Uri. The test writes 64 bytes to a cache file with
        // that Uri's last path segment, so the app finds a video where it asked for one.
        File(add.cacheDir, capture.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(ByteArray(64) { it.toByte() })
        // The result carries no data Intent, so the app reads the video from its own output file.
        shadowOf(add).receiveResult(capture.intent, Activity.RESULT_OK, null)
        until { add.binding.recycler.adapter!!.itemCount == 2 }

        repeat(3) {
            add.binding.addGif.performClick()
            pickGif(add.binding.gifListView)
        }
        until { add.binding.recycler.adapter!!.itemCount == 5 }
        // With five media attached, the add-photo button is hidden.
        assertEquals(View.GONE, add.binding.addMorePhoto.visibility)

        add.binding.publish.performClick()
        until { server.db.posts.any { it.description.contains("Track day") } }
        val post = server.db.posts.single { it.description.contains("Track day") }
        assertEquals(1, post.communityId)
        assertEquals(listOf(43), post.mentionedMembers)
        assertEquals("Track day with @[uid=43]", post.description.trim())
        // The extensions in the order jpg, mp4, gif, gif, gif show that the stored order follows
        // the order in which media were added.
        assertEquals(listOf("jpg", "mp4", "gif", "gif", "gif"), post.images.map { it.substringAfterLast('.') })
        until { add.isFinishing }
    }

    @Test
    fun `my post is edited through its options`() {
        val community = openCommunity()
        waitPost(community.binding.recycler, "Any tips").findViewById<View>(R.id.options).performClick()
        option(community, R.id.edit)
        val edit = next<AddCommunityPostActivity>(community)
        // The editor opens prefilled with the text of post 103.
        assertTrue(edit.editor().text.startsWith("Any tips for shin splints?"))

        edit.editor().setText("")
        type(edit, "Shins are fine now, thanks!")
        edit.binding.publish.performClick()
        until { server.db.posts.single { it.id == 103 }.description == "Shins are fine now, thanks!" }
        until { edit.isFinishing }
    }
}
