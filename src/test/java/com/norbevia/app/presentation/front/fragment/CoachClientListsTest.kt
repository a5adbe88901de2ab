/*
 * Drives a coach's Clients and Compliance tabs through their fragments' bindings. It reads the
 * visible client names by walking each list's view tree and taps rows by the text they show. Each
 * test starts the coach's main screen, switches tab, and waits for the expected names after every
 * tab or search change. It then checks which client reached the next ClientDisplayActivity. The
 * compliance test also opens the profile from the toolbar, with a Robolectric spinner property set
 * only while that screen is built.
 */
package com.norbevia.app.presentation.front.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.presentation.CoachAppTest
import com.norbevia.app.presentation.front.activity.ClientDisplayActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coach's Clients and Compliance tabs, and the profile their toolbars open. */
@RunWith(RobolectricTestRunner::class)
class CoachClientListsTest : CoachAppTest() {

    /** The client names shown under [view], top to bottom. */
    private fun names(view: View): List<String> = when {
        // Only visible TextViews with the name id count, so rows hidden by a filter or a collapsed
        // group add nothing to the result.
        view.id == R.id.name && view is TextView && view.isShown -> listOf(view.text.toString())
        // Children are visited depth first in index order, which yields top-to-bottom order for a
        // vertical list and also picks up group headers that reuse the name id.
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row that shows [name]. */
    private fun tapRow(list: View, name: String) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the name, ignoring case;
        // first() throws if no view on screen shows it.
        var row = ArrayList<View>().also { list.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.first()
        // The match is normally the name TextView itself, so the loop climbs to the nearest
        // ancestor that has a click listener, which is the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun `clients are grouped by letter or group and searched, and a client opens`() {
        val main = startCoach()
        main.tab(R.string.navbar_clients)
        val clients = main.fragment<ClientGroupedFragment>()
        val list = clients.binding.recycler
        // The default tab lists both clients in this order; the condition is checked again until
        // the list has loaded.
        until { names(list) == listOf("Ana Lopez", "Carl Diaz") }
        // Tab 1 lists by group, so group titles appear among the name views; containsAll tolerates
        // the client rows shown with them.
        clients.binding.tabs.getTabAt(1)!!.select()
        until { names(list).containsAll(listOf("Morning group", "Evening group")) }
        clients.binding.tabs.getTabAt(0)!!.select()
        // The lower-case query must still match the capitalised name, so the search ignores case.
        clients.binding.inputSearch.setText("carl")
        until { names(list) == listOf("Carl Diaz") }
        tapRow(list, "Carl Diaz")
        // The request handed to ClientDisplayActivity carries the tapped client, not just the row
        // position.
        assertEquals("Carl Diaz", next<ClientDisplayActivity>(main).request.client.name)
    }

    @Test
    fun `clients are listed by compliance and searched, and the toolbar opens the profile`() {
        val main = startCoach()
        main.tab(R.string.navbar_compliance)
        val compliance = main.fragment<ClientComplianceFragment>()
        val list = compliance.binding.recycler
        until { names(list) == listOf("Ana Lopez") }
        // Tab 2 holds the other compliance bucket, which lists only the second client.
        compliance.binding.tabs.getTabAt(2)!!.select()
        until { names(list) == listOf("Carl Diaz") }
        compliance.binding.inputSearch.setText("ana")
        // The search applies within the selected tab: this query matches no one in tab 2, so the
        // list empties rather than switching tabs.
        until { names(list).isEmpty() }
        // Going back to tab 0 keeps the query, so only the matching client shows.
        compliance.binding.tabs.getTabAt(0)!!.select()
        until { names(list) == listOf("Ana Lopez") }
        tapRow(list, "Ana Lopez")
        assertEquals("Ana Lopez", next<ClientDisplayActivity>(main).request.client.name)

        // The toolbar's profile button starts ProfileActivity, whose title is expected to show the
        // coach's name.
        compliance.binding.toolbarProfile.performClick()
        // Set before the profile activity is built and cleared in finally, so other tests keep
        // Robolectric's default spinner behaviour even if the wait fails.
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // the time zone spinner selects as a device's does
        try {
            val profile = next<ProfileActivity>(main)
            until { profile.binding.toolbarTitle.text.toString() == "Bob Coach" }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }
}
