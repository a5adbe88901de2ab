/*
 * Opens a member's Communities tab and checks its rows, the navbar badge and the screen a row
 * opens. The list comes from the single CommunitiesListFragment, and the rows are read once three
 * are laid out. The badge is found on the navbar child whose title matches the tab's label.
 * Tapping the first community row must open CommunityActivity with that community's title.
 */
package com.norbevia.app.presentation.front.fragment

import android.view.View
import android.widget.TextView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.CommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member's communities tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CommunitiesListTest : AppTest() {

    @Test
    fun `my communities follow the mentions entry, flag new posts on the tab's badge and open on a tap`() {
        val main = startMain()
        main.tab(R.string.navbar_communities)
        // single() fails if the tab hosts none or more than one CommunitiesListFragment.
        val list = main.supportFragmentManager.fragments.filterIsInstance<CommunitiesListFragment>().single().binding.recycler
        // Three rows: the mentions and reactions entry first, then two communities.
        until { list.childCount == 3 }
        val rows = (0 until 3).map { list.getChildAt(it) }
        assertEquals(listOf(main.getString(R.string.mentions_and_reactions), "Runners", "Coach veteran chat"),
            rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // Only the first community row carries the new-posts marker in this data.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.newPostsAvailable).visibility)

        // The navbar tab is found by its title text rather than by position, so it does not depend
        // on tab order.
        val tab = (0 until main.binding.containerNavbar.childCount).map { main.binding.containerNavbar.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == main.getString(R.string.navbar_communities) }
        // The badge becomes visible once the counts arrive, which may happen after the list is
        // shown, so it is polled.
        until { tab.findViewById<View>(R.id.badge).visibility == View.VISIBLE }
        assertEquals("2", tab.findViewById<TextView>(R.id.badgeValue).text.toString())

        // rows[1] is the first community, not the mentions entry.
        rows[1].performClick()
        assertEquals("Runners", next<CommunityActivity>(main).binding.title.text.toString())
    }
}
