/*
 * Base class for the community tests, built on AppTest. openFromList starts the main screen and
 * taps a row of the Communities tab, and openCommunity waits until the feed has rows. The row and
 * post helpers find attached rows by text. remove, option, confirm and pickGif chain taps with
 * waits on the UI and server.db, so subclasses read as a sequence of user steps.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.fragment.CommunitiesListFragment
import org.robolectric.shadows.ShadowDialog

/** Helpers of the community tests: the way in from the Communities tab and the rows a user picks. */
abstract class CommunityTest : AppTest() {

    /**
     * Set only by openFromList, so reading it before a community has been opened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var main: MainActivity

    /** Starts the app, taps the Communities tab and then the community (or the mentions entry) titled [title]. */
    fun openFromList(title: String): MainActivity {
        main = startMain()
        main.tab(R.string.navbar_communities)
        // single() fails unless exactly one CommunitiesListFragment is attached.
        val list = main.supportFragmentManager.fragments.filterIsInstance<CommunitiesListFragment>().single().binding.recycler
        until { row(list, title) != null }
        row(list, title)!!.performClick()
        return main
    }

    fun openCommunity(title: String = "Runners"): CommunityActivity =
        next<CommunityActivity>(openFromList(title)).also { c -> until { rows(c.binding.recycler).isNotEmpty() } }

    /** The shown rows of [list]. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The shown row whose title, name or text is [text]. */
    fun row(list: RecyclerView, text: String, id: Int = R.id.title): View? =
        rows(list).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** The shown post or comment row whose text shows and starts with [text]. */
    fun post(list: RecyclerView, text: String): View? =
        rows(list).firstOrNull { it.findViewById<TextView>(R.id.content)?.let { c -> c.isShown && c.text.startsWith(text) } == true }

    /**
     * The row is fetched again after the wait, so callers get a view that was present once the
     * wait ended.
     */
    fun waitPost(list: RecyclerView, text: String): View { until { post(list, text) != null }; return post(list, text)!! }

    /** Taps the option titled [id] of the opened options sheet of [screen]. */
    fun option(screen: android.app.Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** Answers Yes to the confirmation dialog shown last. */
    fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()

    /** Removes the post or comment starting with [text] from [list] on [screen] through its options, confirming; then the server and the list lack it. */
    fun remove(screen: Activity, list: RecyclerView, text: String, id: Int) {
        waitPost(list, text).findViewById<View>(R.id.options).performClick()
        option(screen, R.id.remove)
        confirm()
        // The server is checked first and the list second, so the list check runs only after the
        // delete has reached the server.
        until { server.db.posts.none { it.id == id } }
        until { post(list, text) == null }
    }

    /** Taps the first GIF of [gifs] once its list has loaded. */
    fun pickGif(gifs: View) {
        val list = gifs.findViewById<RecyclerView>(R.id.rvGif)
        // A GIF row counts only once its container has a child view, and that first child is the
        // one tapped.
        fun first() = rows(list).mapNotNull { it.findViewById<LinearLayout>(R.id.llGifItemParent) }.firstOrNull { it.childCount > 0 }
        until { first() != null }
        first()!!.getChildAt(0).performClick()
    }
}
