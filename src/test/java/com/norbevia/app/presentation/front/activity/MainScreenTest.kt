/*
 * Checks the main screen after login against the server's data: the bottom tabs and side menu that
 * the organisation's permission list yields, the unread badges, and a task list that is read again
 * when its tab comes back. The tab and menu helpers read titles straight off the views, so each
 * check sees the order the user sees.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.stubserver.day
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen after login: tabs and side menu per the organisation's permissions, the badges from the server,
 * and a tab that reloads when shown again.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    private fun MainActivity.tabs() = binding.containerNavbar.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }
    private fun MainActivity.tabTitles() = tabs().map { it.findViewById<TextView>(R.id.title).text.toString() }
    /**
     * Gives the badge text only while the badge view is visible and null otherwise, so a hidden
     * badge never reads as a value.
     */
    private fun MainActivity.badge(title: Int) = tabs().first { it.findViewById<TextView>(R.id.title).text == getString(title) }
        .let { if (it.findViewById<View>(R.id.badge).visibility == View.VISIBLE) it.findViewById<TextView>(R.id.badgeValue).text.toString() else null }
    /**
     * Opens the drawer from the start edge and waits for menu rows. Only rows the RecyclerView has
     * laid out are read, so items beyond the visible area would be missing from the result.
     */
    private fun MainActivity.menuTitles(): List<String> {
        binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START)
        val items = binding.menu.recycler
        until { items.childCount > 0 }
        return (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }
    /**
     * Rows without a TextView of that id are skipped rather than failing.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun `with communities and nutrition permitted, the communities tab, full side menu, and the server's badges`() {
        val main = startMain()
        // All five tabs are awaited before the titles are compared, because the titles depend on
        // the permissions fetched from the server.
        until { main.tabs().size == 5 }
        assertEquals(listOf(R.string.navbar_actions, R.string.navbar_communities, R.string.navbar_data, R.string.navbar_messages,
            R.string.navbar_resources).map(main::getString), main.tabTitles())
        assertEquals(listOf(R.string.navbar_progress, R.string.nutrition, R.string.my_profile, R.string.profile_notifications_title,
            R.string.connected_apps, R.string.profile_logout).map(main::getString), main.menuTitles())
        // ana has two unread messages from her coach and new posts by others in both communities
        until { main.badge(R.string.navbar_messages) == "2" && main.badge(R.string.navbar_communities) == "2" }
    }

    @Test
    fun `without permissions, or with one turned off, the progress tab and a side menu without progress and nutrition`() {
        // Api's get_permissions lists features with permission true and featuresOff with false.
        // After this, communities comes back false and nutrition does not come back at all, and
        // both cases must hide their items.
        server.db.org.features.clear()
        server.db.org.featuresOff += "communities" // listed, with its flag false; nutrition is not listed at all
        val main = startMain()
        until { main.tabs().size == 5 }
        // With communities not permitted, progress takes the second tab.
        assertEquals(main.getString(R.string.navbar_progress), main.tabTitles()[1])
        assertEquals(listOf(R.string.my_profile, R.string.profile_notifications_title, R.string.connected_apps, R.string.profile_logout)
            .map(main::getString), main.menuTitles())
    }

    @Test
    fun `a tab shown again reloads what the server has`() {
        val main = startMain()
        val list = main.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().first().binding.recycler
        // actions_count is formatted with 0 done of 3, the starting count for today.
        until { list.texts(R.id.count).firstOrNull() == main.getString(R.string.actions_count, 0, 3) }
        main.tab(R.string.navbar_data)
        server.db.tasks.first { it.id == "T1" }.status[day(0)] = "DONE" // marked meanwhile, e.g. by the coach
        main.tab(R.string.navbar_actions)
        // Only the two tab switches lie between the server change and this check. The count moving
        // to 1 of 3 therefore shows that the tab fetched the day again when it was shown.
        until { list.texts(R.id.count).firstOrNull() == main.getString(R.string.actions_count, 1, 3) }
    }
}
