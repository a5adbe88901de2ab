package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The community screen of a member against the stand-in server, opened as the communities list opens it.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityScreensTest : AppTest() {

    @Test
    fun `a community shows its posts, and a post's comment button opens its comments`() {
        storeLogin()
        val koin = NorbeViaApplication.instance.koin
        val runners = koin.get<GetCommunities>()(Unit).blockingFirst().items.first { it.title == "Runners" }
        val intent = koin.get<ParametersSerializer>()
            .write(Intent(NorbeViaApplication.instance, CommunityActivity::class.java), listOf(runners, UserType.CLIENT))

        val community = Robolectric.buildActivity(CommunityActivity::class.java, intent).setup().get()
        val posts = community.binding.recycler
        until { posts.adapter!!.itemCount > 0 && posts.childCount > 0 }
        assertEquals("Runners", community.binding.title.text.toString())

        posts.findViewHolderForAdapterPosition(firstPost(posts))!!.itemView.findViewById<View>(R.id.comment_container).performClick()
        val comments = next<CommunityCommentsActivity>(community)
        assertEquals(runners.id, comments.community!!.id)
        until { comments.binding.recycler.adapter!!.itemCount > 0 }
    }

    private fun firstPost(posts: RecyclerView) = (0 until posts.adapter!!.itemCount).first {
        posts.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.comment_container) != null
    }
}
