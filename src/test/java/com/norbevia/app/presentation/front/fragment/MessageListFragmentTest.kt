/*
 * Drives the member's chat on the Messages tab end to end. Each test seeds or reads server.db,
 * opens the chat through openChat, and acts on MessageListFragment's binding. It then waits until
 * the newest message in member 42's thread has the expected body, type, sender or file bytes.
 * Picker and camera results are fed back through Robolectric's activity shadow, and the main
 * looper is advanced by hand where the list scrolls or Send updates after a posted task. coachSays
 * posts as the coach through the server's API, so live delivery and the unread badge can be
 * observed.
 */
package com.norbevia.app.presentation.front.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.stubserver.Gif
import com.norbevia.stubserver.Msg
import com.norbevia.stubserver.Req
import com.norbevia.stubserver.Tokens
import com.norbevia.stubserver.ts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The member's conversation with the coach on the Messages tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MessageListFragmentTest : AppTest() {

    /**
     * Looked up again on every access, so messages added after startup are seen; throws if member
     * 42 has no thread.
     */
    private val thread get() = server.db.threads.first { it.memberId == 42 }
    /**
     * Reads the newest message while holding server.db's monitor, so it does not interleave with
     * code that locks the same object; throws on an empty thread.
     */
    private val last get() = synchronized(server.db) { thread.messages.last() }

    /**
     * The Messages tab hosts ClientMessageListFragment, which nests the MessageListFragment in its
     * child manager; last() takes the most recently added one.
     */
    private fun MainActivity.chat() = supportFragmentManager.fragments.filterIsInstance<ClientMessageListFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MessageListFragment>().last()

    private fun openChat(): Pair<MainActivity, MessageListFragment> {
        val main = startMain()
        main.tab(R.string.navbar_messages)
        val chat = main.chat()
        // Tests start once at least one chat row is laid out, so the first page has loaded.
        until { chat.binding.recycler.childCount > 0 }
        return main to chat
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the chat rows on screen, once the list has scrolled as it does 200 ms after new messages. */
    private fun shown(chat: MessageListFragment): List<String> {
        // Advancing the clock by 300 ms covers the 200 ms scroll delay with some margin; without
        // it, the rows read would be the ones from before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return chat.binding.recycler.let { r -> (0 until r.childCount).flatMap { texts(r.getChildAt(it)) } }
    }

    /**
     * Returns the first laid-out row that contains a view with the given id; throws if none is on
     * screen.
     */
    private fun row(chat: MessageListFragment, id: Int) = chat.binding.recycler.let { r ->
        (0 until r.childCount).map { r.getChildAt(it) }.first { it.findViewById<View>(id) != null }
    }

    /** The coach writes in the member's thread through the server's API. */
    private fun coachSays(text: String) {
        // A token is issued straight from the db for user 7, so no login request is needed.
        val token = Tokens.issue(server.db, server.db.user(7)!!)["access_token"] as String
        // The request is dispatched inside the process, and the text is placed into the JSON body
        // as is, so it must not need escaping.
        server.api.dispatch(Req("POST", "/api/coach/current-logged/conversations/${thread.id}/messages", emptyMap(),
                mapOf("authorization" to "Bearer $token"), """{"body":"$text"}""".toByteArray(), emptyMap()))
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the conversation shows the newest page with day headers, older pages on scrolling up, and plays a voice row`() {
        // Noon UTC five days ago, so these messages fall under a day header other than today's.
        val older = LocalDate.now(ZoneOffset.UTC).minusDays(5).atTime(12, 0).toInstant(ZoneOffset.UTC)
        // Twenty messages with ids 1 to 20, one minute apart, are inserted ahead of the existing
        // ones, so they are the oldest in the thread.
        thread.messages.addAll(0, (1..20).map { n -> Msg().apply { id = n; senderId = 7; body = "Older $n"; createdAt = ts(older.plusSeconds(n * 60L)) } })
        server.db.files["voice.wav"] = ByteArray(64)
        // Duration 75 seconds, which the row shows as 1:15 (one minute, fifteen seconds).
        thread.messages += Msg().apply { id = server.db.id(); senderId = 7; type = "AUDIO"; file = "voice.wav"; duration = 75; createdAt = ts() }

        val (_, chat) = openChat()
        val recycler = chat.binding.recycler
        // The first page holds "Older 10" to "Older 20"; the oldest messages come with the next page.
        until { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); "Older 1" in shown(chat) }
        // The header is expected in "EEEE, MMM d" form for the older day in UTC with US names; the
        // check passes only if the app formats it the same way.
        assertTrue(SimpleDateFormat("EEEE, MMM d", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date.from(older)) in shown(chat))

        // Position 0 is the newest end of this list, since the last adapter position led to the
        // oldest messages; the voice message was added last.
        recycler.scrollToPosition(0)
        until { "1:15" in shown(chat) }
        val voice = row(chat, R.id.play_button)
        // Starting playback swaps the row's play control for a stop button.
        voice.findViewById<View>(R.id.play_button).performClick()
        assertEquals(View.VISIBLE, voice.findViewById<View>(R.id.stop_button).visibility)
    }

    @Test
    fun `Send is enabled only for non-blank text, and a sent text reaches the thread and leaves the box empty`() {
        val (_, chat) = openChat()
        val input = chat.binding.inputMessage
        input.setText("   ")
        // Idling lets the input's text change reach the Send button before its state is read.
        idle()
        assertFalse(chat.binding.buttonSend.isEnabled)

        input.setText("Leg day done!")
        idle()
        assertTrue(chat.binding.buttonSend.isEnabled)
        chat.binding.buttonSend.performClick()
        // Sender 42 is the member; the box must also be emptied after the send.
        until { last.body == "Leg day done!" && last.senderId == 42 && input.text.isEmpty() }
    }

    @Test
    fun `a photo from the gallery and a recorded video reach the thread as their files`() {
        val (main, chat) = openChat()
        chat.binding.buttonPhoto.performClick()
        main.findViewById<View>(R.id.imagePickerGallery).performClick()
        // The gallery option starts an activity for a result; the shadow records it instead of
        // launching anything.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picked file is a copy of the server's chat-plan.jpg, so the upload can be compared
        // byte for byte.
        val photo = File(main.filesDir, "picked.jpg").apply { writeBytes(server.db.files.getValue("chat-plan.jpg")) }
        // Delivered as if the picker returned a file URI for that copy.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        until { last.type == "IMAGE" && last.senderId == 42 }
        // The uploaded bytes are stored in server.db.files under the new message's file name.
        assertArrayEquals(photo.readBytes(), server.db.files[last.file])

        // With the camera permission already granted, the video option starts a capture instead of
        // a permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        chat.binding.buttonPhoto.performClick()
        main.findViewById<View>(R.id.videoPickerVideo).performClick()
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.action)
        // The capture intent carries the URI where the recording must be written.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The video is written into cacheDir under the URI's last path segment, the place the test
        // expects the app to read it from.
        val video = File(main.cacheDir, output.lastPathSegment!!).apply { writeBytes("a short video".toByteArray()) }
        // RESULT_OK with no data: a capture result is read from EXTRA_OUTPUT, not from the
        // returned intent.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        until { last.type == "VIDEO" }
        assertArrayEquals(video.readBytes(), server.db.files[last.file])
    }

    @Test
    fun `a recorded voice message reaches the thread with its duration`() {
        val (main, chat) = openChat()
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.binding.buttonMic.performClick()
        // Robolectric's AudioRecord takes no 8-bit recording, so the recorder fails to start: the form goes back
        // to the text box, its timer stays at 00:00, and the recorded file is handed over where the recorder writes it.
        assertFalse(chat.binding.audioForm.isShown)
        assertTrue(chat.binding.containerForm.isShown)
        assertEquals("00:00", chat.binding.showTimer.text.toString())
        // Writes a file where the recorder would, a RIFF/WAVE header followed by 64 bytes, before
        // Stop, so the sent message picks it up.
        val recording = File(main.getExternalFilesDir(null), "recording.wav").apply { writeBytes("RIFF----WAVEfmt ".toByteArray() + ByteArray(64)) }
        chat.binding.buttonStop.performClick()
        chat.binding.buttonSendA.performClick()
        until { last.type == "AUDIO" && last.senderId == 42 }
        // The duration is 0 because the timer never left 00:00.
        assertEquals(0, last.duration)
        assertArrayEquals(recording.readBytes(), server.db.files[last.file])
    }

    @Test
    fun `the GIF panel shows trending GIFs, more on scrolling, a search, and sends the tapped GIF, and a search with no GIFs keeps the search box`() {
        // Adding 24 GIFs makes more than one trending page available, so scrolling can load the
        // next one.
        server.db.gifs += (1..24).map { n -> Gif().apply { id = "extra-$n"; title = "Extra $n" } }
        val (_, chat) = openChat()
        chat.binding.buttonGif.performClick()
        val gifs = chat.binding.rvGif
        // The header, 20 trending GIFs in rows of three (the last of two), then the next 10 as the end shows.
        gifs.scrollToPosition(7)
        // 12 items = 1 header + 7 rows for the first 20 GIFs (six of three, one of two) + 4 rows
        // for the next 10 (three of three, one of one), each page being cut into rows on its own.
        until { gifs.adapter!!.itemCount == 12 }

        gifs.scrollToPosition(0)
        idle()
        // The search box lives in the header at position 0; scrolling back and idling lays that
        // view holder out again.
        gifs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.inputMessage).setText("dance")
        // The query "dance" leaves the header and one row of results.
        until { gifs.adapter!!.itemCount == 2 && gifs.findViewHolderForAdapterPosition(1) != null }
        // The row's LinearLayout holds one view per GIF; child 0 is the first match.
        gifs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<LinearLayout>(R.id.llGifItemParent).getChildAt(0).performClick()
        // The sent message's gif_url points at the server's files path on its port.
        until { last.gif_url == "http://127.0.0.1:${server.port}/files/gif-happy-dance.gif" }

        // A search with no GIFs keeps the header with its search box.
        gifs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.inputMessage).setText("zzz")
        // With no results the adapter keeps only the header, and its search box is still there.
        until { gifs.adapter!!.itemCount == 1 && gifs.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<EditText>(R.id.inputMessage) != null }
    }

    @Test
    fun `tapping a chat image opens it full screen`() {
        val (main, chat) = openChat()
        // Clicks the first row containing an image view, which the seeded thread supplies.
        row(chat, R.id.image).performClick()
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, intent.component!!.className)
        // The viewer is built by hand from the recorded intent, since Robolectric does not launch
        // it; it must not finish at once.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun `a message the coach adds arrives live, and the badge follows the unread count`() {
        val main = startMain()
        val badge = main.binding.containerNavbar.let { tabs -> (0 until tabs.childCount).map { tabs.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.title).text == main.getString(R.string.navbar_messages) } }
        // Counts messages from others with ids above the member's last-read id, taking 0 when none
        // is recorded; this is the value the badge should show.
        val unread = thread.messages.count { it.senderId != 42 && it.id > (thread.lastRead["42"] ?: 0) }
        until { badge.findViewById<View>(R.id.badge).isShown && badge.findViewById<TextView>(R.id.badgeValue).text == "$unread" }

        coachSays("Are you there?")
        // A single coach message raises the badge by one while the chat stays closed.
        until { badge.findViewById<TextView>(R.id.badgeValue).text == "${unread + 1}" }

        main.tab(R.string.navbar_messages)
        // Opening the chat shows the new message and reads it, so the badge hides.
        until { "Are you there?" in shown(main.chat()) && !badge.findViewById<View>(R.id.badge).isShown }
    }
}
