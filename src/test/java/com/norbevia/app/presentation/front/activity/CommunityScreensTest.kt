/*
 * Runs the community feed screen under Robolectric on a tall h1400dp screen and checks what it
 * shows against server.db, the in-memory data the server answers from: the pinned section and
 * paging, a refresh, likes, deleting, opening the photo and video viewers, releasing the shared
 * video player and the preview of a link. Posts are written into server.db directly with addPost.
 * The first test adds one after the feed is open and needs a refresh to see it; the others add
 * theirs before opening.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norbevia.app.R
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.VideoViewerActivity
import com.norbevia.stubserver.Post
import com.norbevia.stubserver.ts
import com.synnapps.carouselview.CarouselView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant

/**
 * A member's community feed against the stand-in server, opened from the Communities tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class CommunityScreensTest : CommunityTest() {

    /**
     * Builds a top-level post (no parentId) by user 43 in community 1 and appends it to
     * server.db.posts, so none of the checks in Api.savePost apply to it. Its id comes from
     * server.db.id() like a post the server makes, and images keeps the urls as given.
     */
    private fun addPost(text: String, daysAgo: Long = 0, images: List<String> = emptyList()) = Post().apply {
        id = server.db.id(); communityId = 1; userId = 43; description = text; this.images = images.toMutableList()
        // createdAt lies daysAgo whole days plus one minute back, e.g. daysAgo 3 gives now minus
        // 259260 seconds, so even daysAgo 0 is a minute old. updatedAt equals it, as savePost sets
        // for a new post.
        createdAt = ts(Instant.now().minusSeconds(daysAgo * 86400 + 60)); updatedAt = createdAt
    }.also { server.db.posts += it }

    @Test
    fun `the feed shows the pinned section first, loads the next page on scrolling and refreshes`() {
        (1..12).forEach { addPost("Old run $it", daysAgo = 1L + it) }
        val community = openCommunity()
        val list = community.binding.recycler
        val first = rows(list)
        // The test expects the section label as row 0 and the Weekly challenge post as row 1, so
        // the pinned section leads the list.
        assertEquals(community.getString(R.string.community_post_section_expansible), first[0].findViewById<TextView>(R.id.sectionLabel).text)
        assertTrue(first[1].findViewById<TextView>(R.id.content).text.startsWith("Weekly challenge"))

        // Old run 12 is the oldest added post, 13 days and a minute back, so it comes last in the
        // server's newest-first order. The test scrolls to the end again on each try until a later
        // page brings it in.
        until { list.scrollToPosition(list.adapter!!.itemCount - 1); post(list, "Old run 12") != null }

        addPost("Fresh from the track")
        // SwipeRefreshLayout keeps its OnRefreshListener in the non-public field mListener and has
        // no getter for it, so reflection reads it and onRefresh is called as a finished swipe
        // would call it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(community.binding.swipeContainer) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The post added after opening is the newest, so after the refresh it is looked for at the
        // top.
        list.scrollToPosition(0)
        waitPost(list, "Fresh from the track")
    }

    @Test
    fun `liking and unliking a post counts on the server`() {
        val community = openCommunity()
        val list = community.binding.recycler
        // Any tips is post 103, the post whose likes the server checks below count.
        val mine = waitPost(list, "Any tips")
        mine.findViewById<View>(R.id.like_container).performClick()
        // The second tap waits until the server holds exactly one like on 103 and the screen's
        // likeClickTrigger carries likeInfo. Api removes a like by the like's own id, which the
        // server gives only in its answer to the like.
        until { server.db.likes.count { it.postId == 103 } == 1 && community.likeClickTrigger.value!!.likeInfo != null }
        // likes_count is counted from server.db.likes per post, so one like shows as 1.
        assertEquals("1", mine.findViewById<TextView>(R.id.like).text.toString())
        mine.findViewById<View>(R.id.like_container).performClick()
        until { server.db.likes.none { it.postId == 103 } }

        // Post 101 is expected to end with no like by user 42, so the tap on it is checked as an
        // unlike.
        post(list, "Ran my first 5k")!!.findViewById<View>(R.id.like_container).performClick()
        until { server.db.likes.none { it.postId == 101 && it.userId == 42 } }
    }

    @Test
    fun `deleting my post asks first`() {
        val community = openCommunity()
        // remove receives the feed, the row text and the server id 103 of the post to delete.
        remove(community, community.binding.recycler, "Any tips", 103)
    }

    @Test
    fun `a post's photo and video open in their viewers`() {
        // The .mp4 url gives this post a video resource, while Ran my first 5k supplies the photo.
        addPost("Race clip", images = listOf("https://cdn.example.org/race.mp4"))
        val list = openCommunity().binding.recycler
        val app = shadowOf(NorbeViaApplication.instance)

        waitPost(list, "Ran my first 5k").findViewById<CarouselView>(R.id.carousel).getChildAt(0).performClick()
        // nextStartedActivity takes the started intent off the application's list, so the next
        // check sees only what the video tap started.
        assertEquals(ImageViewerActivity::class.java.name, app.nextStartedActivity.component!!.className)
        waitPost(list, "Race clip").findViewById<CarouselView>(R.id.carousel).getChildAt(0).performClick()
        assertEquals(VideoViewerActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun `the feed's video player is released when the feed closes`() {
        addPost("Race clip", images = listOf("https://cdn.example.org/race.mp4"))
        val main = openFromList("Runners")
        until { shadowOf(main).peekNextStartedActivity() != null }
        val feed = Robolectric.buildActivity(CommunityActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitPost(feed.get().binding.recycler, "Race clip")
        // ExoPlayer runs each player's playback loop on a thread named ExoPlayer:Playback, and
        // that thread ends only on release. Counting live threads therefore tells a released
        // player from one that is merely stopped.
        fun players() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" && it.isAlive }
        val open = players()
        // CommunityResourcesManager.onDestroy only stops its one shared player. The count drops by
        // one only if release is also reached when the activity is destroyed.
        feed.pause().stop().destroy()
        until { players() == open - 1 }
    }

    @Test
    fun `a plain http link in a post's text is previewed with its own address`() {
        // The link points at the test server itself, at a path that no route in Api matches, so
        // dispatch ends in fail(404, NOT_FOUND).
        val link = "http://127.0.0.1:${server.port}/plan"
        addPost("Our plan: $link")
        val preview = waitPost(openCommunity().binding.recycler, "Our plan").findViewById<View>(R.id.preview)
        assertEquals(View.VISIBLE, preview.visibility)
        // With no page title read, displayLink shows the url itself as the title, so the whole
        // address is expected.
        assertEquals(link, preview.findViewById<TextView>(R.id.title).text.toString())
        // site is Uri.host of the link, which leaves out both the scheme and the port.
        assertEquals("127.0.0.1", preview.findViewById<TextView>(R.id.site).text.toString())
    }
}
